/*
 * Gives scripts a browser handle whose instance methods other than toString each forward to the
 * static method of the same name in vrml.cosmo.Browser, passing this object as the last argument.
 * The static print overloads turn their argument into a String and hand it to
 * vrml.cosmo.Browser.print, and toString goes through FieldString.
 */
package vrml;

import vrml.cosmo.FieldString;

public class Browser  {
private long identifier;
private long scene;
/**
 * Private, so no other class can create a Browser with new.
 */
private Browser() { }
public void replaceWorld(vrml.BaseNode[] nodes) { vrml.cosmo.Browser.replaceWorld(nodes, this); }
public void setDescription(java.lang.String description) { vrml.cosmo.Browser.setDescription(description, this); }
public void addRoute(vrml.BaseNode node, java.lang.String eventOut, vrml.BaseNode destNode, java.lang.String eventIn) { vrml.cosmo.Browser.addRoute(node, eventOut, destNode, eventIn, this); }
public java.lang.String toString() { return FieldString.toString(this); }
public void deleteRoute(vrml.BaseNode node, java.lang.String eventOut, vrml.BaseNode destNode, java.lang.String eventIn) { vrml.cosmo.Browser.deleteRoute(node, eventOut, destNode, eventIn, this); }
public java.lang.String getWorldURL() { return vrml.cosmo.Browser.getWorldURL(this); }
public java.lang.String getVersion() { return vrml.cosmo.Browser.getVersion(this); }
public void loadURL(java.lang.String[] url, java.lang.String[] parameters) throws vrml.InvalidVRMLSyntaxException { vrml.cosmo.Browser.loadURL(url, parameters, this); }
public float getCurrentSpeed() { return vrml.cosmo.Browser.getCurrentSpeed(this); }
/**
 * The static method's result is cast to BaseNode[], so anything else it returns fails here with a
 * ClassCastException.
 */
public vrml.BaseNode[] createVrmlFromString(java.lang.String vrmlSyntax) throws vrml.InvalidVRMLSyntaxException { return (vrml.BaseNode[]) vrml.cosmo.Browser.createVrmlFromString(vrmlSyntax, this); }
public java.lang.String getName() { return vrml.cosmo.Browser.getName(this); }
public void createVrmlFromURL(java.lang.String[] url, vrml.BaseNode node, java.lang.String event) throws vrml.InvalidVRMLSyntaxException { vrml.cosmo.Browser.createVrmlFromURL(url, node, event, this); }
public float getCurrentFrameRate() { return vrml.cosmo.Browser.getCurrentFrameRate(this); }
/**
 * Each primitive overload builds its text with String.valueOf, e.g. print(3.5f) sends "3.5".
 */
public static void print(char ch) { vrml.cosmo.Browser.print(String.valueOf(ch)); }
public static void print(int i) { vrml.cosmo.Browser.print(String.valueOf(i)); }
public static void print(long l) { vrml.cosmo.Browser.print(String.valueOf(l)); }
public static void print(float f) { vrml.cosmo.Browser.print(String.valueOf(f)); }
public static void print(double d) { vrml.cosmo.Browser.print(String.valueOf(d)); }
public static void print(boolean b) { vrml.cosmo.Browser.print(b ? "true" : "false"); }
/**
 * Only this overload is synchronized on the Browser class; the other overloads call
 * vrml.cosmo.Browser.print directly and do not take that lock.
 */
public synchronized static void print(String str) { vrml.cosmo.Browser.print(str); }

}
