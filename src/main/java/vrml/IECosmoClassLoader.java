package vrml;

import com.ms.security.SecurityClassLoader;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;

public class IECosmoClassLoader extends SecurityClassLoader {

    boolean debug;
    
    Hashtable cache;
    
    String urlString;

    Class clazz;

    private long javaLangObj;
    
    static {
	try {
	    System.loadLibrary("cpmsjava");
	} catch (Throwable e) {
	}
    }
    
    public IECosmoClassLoader() {
	super();
	cache = new Hashtable();
	if (debug)
	    System.out.println("Cosmo Class Loader constructor-1");
    }
    
    public IECosmoClassLoader(String s)
	throws MalformedURLException {
	super();
	cache = new Hashtable();
	if (debug)
	    System.out.println("Cosmo Class Loader constructor-3");
	urlString = new String(s);
    }
    
    private byte[] readClassBytes(String s)
	throws ClassNotFoundException {
	int j;
	    
	if ((j = s.indexOf('.')) != -1)
	    s = s.replace('.','/');
	
	if (debug) {
	    System.out.println("Cosmo Class Loader readClassBytes ENTRY: " + s);
	    Browser.print("Cosmo Class Loader readClassBytes ENTRY: " + s );
	}
	
	try {
	    if (debug) {
		System.out.println("Cosmo Class Loader readClassBytes : " + s);
		Browser.print("Cosmo Class Loader readClassBytes : " + s );
	    }
	    String url1 = new String( urlString + s + ".class" );
	    if (debug) {
		System.out.println("reading class : " + url1 + "created URL.");
		Browser.print("reading class : " + url1 + "created URL.");
	    }
	    if (urlString.substring(0,5).equals("file:")) {
		FileInputStream fis = new FileInputStream(url1.substring(7,url1.length()));
		if (debug)
		    Browser.print("Created FileInputStream");
		ByteArrayOutputStream baout = new ByteArrayOutputStream();
		if (debug)
		    Browser.print("Created ByteArrayOutputStream");
		try {
		    byte abyte0[] = new byte[2048];
		    int i;
		    while((i = fis.read(abyte0)) > 0) 
			baout.write(abyte0, 0, i);
		} finally {
		    fis.close();
		}
		if (debug)
		    Browser.print("returning toByteArray");
		return baout.toByteArray();
	    } else {
		URL url = new URL( url1 );
		if (debug)
		    Browser.print("new URL = " + url);
		URLConnection urlconnection = url.openConnection();
		if (debug)
		    Browser.print("opened connection = " + urlconnection);
		if (debug)
		    System.out.println("reading class : " + s + "opened connection.");
		try {
		    urlconnection.connect();
		} catch (IOException ioe) {
		    if (debug) 
			Browser.print("IO Exception on connect = " + ioe);
		}
		if (debug)
		    Browser.print("connect");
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
		if (debug)
		    Browser.print("returning bytearray");
		return bytearrayoutputstream.toByteArray();
	    }
	} catch(MalformedURLException malformedurlexception) {
	    throw new ClassNotFoundException("Bad class name: " + s);}
	catch(IOException ioexception) {
	    throw new ClassNotFoundException("Couldn't read class " + s);
	}
    }
    
    public synchronized void setUrl(String s) throws MalformedURLException {
	urlString = new String(s);
    }
    
    public synchronized Class loadClass(String s, boolean flag)
	throws  ClassNotFoundException
    { 
	if (debug) {
	    System.out.println("Load class called for -"+ s + "-");
	    Browser.print("Load class called for -"+ s + "-");
	}
	
	Class class1 = null;

	// classes without a package are cached per base URL
	if (s.indexOf('.') == -1)
	    class1 = (Class)cache.get(urlString + s);
	else
	    class1 = (Class)cache.get(s);

	if (debug) {
	    System.out.println("Load class trying in the cache.");
	    Browser.print("Load class trying in the cache.");
	}
	if (class1 == null) {
	    try {
		class1 = findSystemClass(s);
	    } catch(Throwable t) {
		if(debug) {
		    System.out.println("Loading : "+ s + " find system class threw exception.");
		    Browser.print("Loading : "+ s + " find system class threw exception.");
		}
	    }
	    if (class1== null) {
		try {
		    if(debug) {
			System.out.println("Loading : "+ s + " cache was null.");
			Browser.print("Loading : "+ s + " cache was null.");
		    }
		    byte abyte0[] = readClassBytes(s);
		    if( debug ) {
			System.out.println("Loading : "+ s + " read class bytes.");
			Browser.print("Loading : "+ s + " read class bytes.");
		    }
		    class1 = defineClass(null, abyte0, 0, abyte0.length);
		    if( debug ) {
			System.out.println("Loading : "+ s + " defined class.");
			Browser.print("Loading : "+ s + " defined class.");
		    }
		} catch(ClassNotFoundException e) {
		    if(debug)
			System.out.println("Looking for class -" + s + "- in the CLASSPATH");
		    try {
			class1 = findSystemClass(s); 
		    } catch (Throwable t){
			if (debug) 
			    System.out.println("Loading : "+ s + " find system class threw exception.");
			throw e;
		    }
		}
	    } 
	    if (s.indexOf('.') == -1)
		cache.put(urlString + s, class1);
	    else
		cache.put(s, class1);
	    if (debug) {
		System.out.println("Put class -"+ s + "- in the cache");
		Browser.print("Put class -"+ s + "- in the cache");
	    }
	}
	if (flag) {
	    if(debug) {
		System.out.println("Loading : "+ s + " resolving class.");
		Browser.print("Loading : "+ s + " resolving class.");
	    }
	    resolveClass(class1);
	}
	return class1;
    }
}
