// Stand-in for the Microsoft VM's class loader base; here it is a plain ClassLoader.
package com.ms.security;

public class SecurityClassLoader extends ClassLoader {
}
