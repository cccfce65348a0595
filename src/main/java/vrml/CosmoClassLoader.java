/*
 * Class loader that fetches class files from a base URL and caches every class it returns.
 * loadClass looks in its own cache, then asks findSystemClass, and only if that fails reads
 * name.class relative to url through readClassBytes and defines it. If that read fails it tries
 * findSystemClass once more before rethrowing. The static initializer loads the native library
 * cpmsjava and ignores any failure.
 */
package vrml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;

public class CosmoClassLoader extends ClassLoader {

  boolean debug;

  /**
   * Class name to loaded Class; loadClass adds entries and nothing here removes them.
   */
  Hashtable cache;

  URL url;

  Class clazz;

  private long javaLangObj;

  static {
    // Any Throwable from the library load is swallowed, so the class still initializes when
    // cpmsjava cannot be loaded.
    try {
      System.loadLibrary("cpmsjava");
    } catch (Throwable e) {
    }
  }

  public CosmoClassLoader() {
    super();
    cache = new Hashtable();
    if(debug)
       System.out.println("Cosmo Class Loader constructor-1");
  }

  public CosmoClassLoader(URL u) {
    super();
    cache = new Hashtable();
    if(debug)
       System.out.println("Cosmo Class Loader constructor-2");
    url = u;
  }

  public CosmoClassLoader(String u)
    throws MalformedURLException
  {
    super();
    cache = new Hashtable();
    if(debug)
       System.out.println("Cosmo Class Loader constructor-3");
    url = new URL(u);
  }


  private byte[] readClassBytes(String name)
    throws ClassNotFoundException
  {
    if(name.indexOf('.')!=-1){
       name = name.replace('.','/');
    }

    if(debug)
       System.out.println("Cosmo Class Loader readClassBytes ENTRY: " + name);

    try
    {
      if(debug)
	 System.out.println("Cosmo Class Loader readClassBytes : " + name);
      URL classUrl = new URL(url, name + ".class");
      if(debug)
	 System.out.println("reading class : " + name + "created URL.");
      URLConnection connection = classUrl.openConnection();
      if(debug)
	 System.out.println("reading class : " + name + "opened connection.");
      connection.connect();
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      InputStream in = connection.getInputStream();
      try {
        byte buf[] = new byte[2048];
        int count;
        // Copies in 2048-byte chunks until read returns no more bytes; the finally block closes
        // the stream even if a read fails.
        while((count = in.read(buf)) > 0) 
	    bytes.write(buf, 0, count);
      } finally {
        in.close();
      }
      return bytes.toByteArray();
    }
    catch(MalformedURLException e)
    {
      // Both failures are reported as ClassNotFoundException, which loadClass catches to try the
      // system class path.
      throw new ClassNotFoundException("Bad class name: " + name);
    }
    catch(IOException e)
    {
      throw new ClassNotFoundException("Couldn't read class " + name);
    }
  }

  public synchronized void setUrl(String aUrl)
    throws MalformedURLException
  {
     if(debug)
	System.out.println("Cosmo Class Loader setUrl : " + aUrl);
     // A malformed string is caught here, so url keeps its old value and setUrl returns normally.
     try {
     url = new URL(aUrl);
     } catch (MalformedURLException e) {
       if(debug)
	  System.out.println("Cosmo Class Loader setUrl: new URL threw an exception");
     }
     if(debug)
	System.out.println("Cosmo Class Loader returning");
  }

  public synchronized Class loadClass(String name, boolean resolve)
    throws  ClassNotFoundException
  {
    if(debug)
       System.out.println("Load class called for -"+ name + "-");
    Class c = (Class)cache.get(name);
    if(debug)
      System.out.println("Load class trying in the cache.");
    if(c == null) {
      try {       
        // Tried before the URL, so a system class of the same name takes precedence.
        c = findSystemClass(name);
      } catch(Throwable t) {
	if(debug)
	  System.out.println("Loading : "+ name + " find system class threw exception.");
      }
      if(c == null) {
	try {
	  if(debug)
	    System.out.println("Loading : "+ name + " cache was null.");
	byte data[] = readClassBytes(name);
	if(debug)
	  System.out.println("Loading : "+ name + " read class bytes.");
	// A null name lets defineClass take the class name from the bytes themselves.
	c = defineClass(null, data, 0, data.length);
	if(debug)
	  System.out.println("Loading : "+ name + " defined class.");
	} catch(ClassNotFoundException e) {
	  if(debug)
	     System.out.println("Looking for class -" + name + "- in the CLASSPATH");
	  try {
	    c = findSystemClass(name);
	  } catch (Throwable t) {
	    if(debug)
	      System.out.println("Loading : "+ name + " find system class threw exception.");
	    throw e;
	  }
	}
      } 
      // Only reached with a class in hand, so later calls for this name skip both lookups.
      cache.put(name, c);
    }
    if(resolve) {
	if(debug)
	    System.out.println("Loading : "+ name + " resolving class.");
	resolveClass(c);
    }
    return c;
  }
}
