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

  Hashtable cache;

  URL url;

  Class clazz;

  private long javaLangObj;

  static {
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

  public CosmoClassLoader(URL url1) {
    super();
    cache = new Hashtable();
    if(debug)
       System.out.println("Cosmo Class Loader constructor-2");
    url = url1;
  }

  public CosmoClassLoader(String s)
    throws MalformedURLException
  {
    super();
    cache = new Hashtable();
    if(debug)
       System.out.println("Cosmo Class Loader constructor-3");
    url = new URL(s);
  }


  private byte[] readClassBytes(String s)
    throws ClassNotFoundException
  {
    int j;
    if((j = s.indexOf('.'))!=-1){
       s = s.replace('.','/');
    }

    if(debug)
       System.out.println("Cosmo Class Loader readClassBytes ENTRY: " + s);

    try
    {
      if(debug)
	 System.out.println("Cosmo Class Loader readClassBytes : " + s);
      URL url1 = new URL(url, s + ".class");
      if(debug)
	 System.out.println("reading class : " + s + "created URL.");
      URLConnection urlconnection = url1.openConnection();
      if(debug)
	 System.out.println("reading class : " + s + "opened connection.");
      urlconnection.connect();
      ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
      InputStream inputstream = urlconnection.getInputStream();
      try {
        byte abyte0[] = new byte[2048];
        int i;
        while((i = inputstream.read(abyte0)) > 0) 
	    bytearrayoutputstream.write(abyte0, 0, i);
      } finally {
        inputstream.close();
      }
      return bytearrayoutputstream.toByteArray();
    }
    catch(MalformedURLException malformedurlexception)
    {
      throw new ClassNotFoundException("Bad class name: " + s);
    }
    catch(IOException ioexception)
    {
      throw new ClassNotFoundException("Couldn't read class " + s);
    }
  }

  public synchronized void setUrl(String s)
    throws MalformedURLException
  {
     if(debug)
	System.out.println("Cosmo Class Loader setUrl : " + s);
     try {
     url = new URL(s);
     } catch (MalformedURLException _ex) {
       if(debug)
	  System.out.println("Cosmo Class Loader setUrl: new URL threw an exception");
     }
     if(debug)
	System.out.println("Cosmo Class Loader returning");
  }

  public synchronized Class loadClass(String s, boolean flag)
    throws  ClassNotFoundException
  {
    if(debug)
       System.out.println("Load class called for -"+ s + "-");
    Class class1 = (Class)cache.get(s);
    if(debug)
      System.out.println("Load class trying in the cache.");
    if(class1 == null) {
      try {       
        class1 = findSystemClass(s);
      } catch(Throwable t) {
	if(debug)
	  System.out.println("Loading : "+ s + " find system class threw exception.");
      }
      if(class1 == null) {
	try {
	  if(debug)
	    System.out.println("Loading : "+ s + " cache was null.");
	byte abyte0[] = readClassBytes(s);
	if(debug)
	  System.out.println("Loading : "+ s + " read class bytes.");
	class1 = defineClass(null, abyte0, 0, abyte0.length);
	if(debug)
	  System.out.println("Loading : "+ s + " defined class.");
	} catch(ClassNotFoundException e) {
	  if(debug)
	     System.out.println("Looking for class -" + s + "- in the CLASSPATH");
	  try {
	    class1 = findSystemClass(s);
	  } catch (Throwable t) {
	    if(debug)
	      System.out.println("Loading : "+ s + " find system class threw exception.");
	    throw e;
	  }
	}
      } 
      cache.put(s, class1);
    }
    if(flag) {
	if(debug)
	    System.out.println("Loading : "+ s + " resolving class.");
	resolveClass(class1);
    }
    return class1;
  }
}
