/*
 * Loads classes the same way as a URL class loader, but on top of SecurityClassLoader. It keeps
 * its base as the plain string urlString and forms each class location by appending the name and
 * ".class" to it. A base starting with "file:" is read straight from disk with FileInputStream;
 * any other base is opened as a URL. loadClass checks its cache, then findSystemClass, then
 * readClassBytes, and on a read failure findSystemClass again before rethrowing. With debug set it
 * also echoes trace lines through Browser.print.
 */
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
    
    public IECosmoClassLoader(String u)
	throws MalformedURLException {
	super();
	cache = new Hashtable();
	if (debug)
	    System.out.println("Cosmo Class Loader constructor-3");
	urlString = new String(u);
    }
    
    private byte[] readClassBytes(String name)
	throws ClassNotFoundException {
	if (name.indexOf('.') != -1)
	    name = name.replace('.','/');
	
	if (debug) {
	    System.out.println("Cosmo Class Loader readClassBytes ENTRY: " + name);
	    Browser.print("Cosmo Class Loader readClassBytes ENTRY: " + name );
	}
	
	try {
	    if (debug) {
		System.out.println("Cosmo Class Loader readClassBytes : " + name);
		Browser.print("Cosmo Class Loader readClassBytes : " + name );
	    }
	    String classUrl = new String( urlString + name + ".class" );
	    if (debug) {
		System.out.println("reading class : " + classUrl + "created URL.");
		Browser.print("reading class : " + classUrl + "created URL.");
	    }
	    // A urlString shorter than five characters makes substring throw
	    // StringIndexOutOfBoundsException, which is not converted to ClassNotFoundException.
	    if (urlString.substring(0,5).equals("file:")) {
		FileInputStream fis = new FileInputStream(classUrl.substring(7,classUrl.length()));
		if (debug)
		    Browser.print("Created FileInputStream");
		ByteArrayOutputStream baout = new ByteArrayOutputStream();
		if (debug)
		    Browser.print("Created ByteArrayOutputStream");
		try {
		    byte buf[] = new byte[2048];
		    int count;
		    while((count = fis.read(buf)) > 0) 
			baout.write(buf, 0, count);
		} finally {
		    fis.close();
		}
		if (debug)
		    Browser.print("returning toByteArray");
		return baout.toByteArray();
	    } else {
		URL url = new URL( classUrl );
		if (debug)
		    Browser.print("new URL = " + url);
		URLConnection connection = url.openConnection();
		if (debug)
		    Browser.print("opened connection = " + connection);
		if (debug)
		    System.out.println("reading class : " + name + "opened connection.");
		try {
		    // A failed connect is only logged; getInputStream below connects on its own, and its
		    // IOException becomes ClassNotFoundException.
		    connection.connect();
		} catch (IOException ioe) {
		    if (debug) 
			Browser.print("IO Exception on connect = " + ioe);
		}
		if (debug)
		    Browser.print("connect");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		InputStream in = connection.getInputStream();
		try {
		    byte buf[] = new byte[2048];
		    int count;
		    while((count = in.read(buf)) > 0) 
			bytes.write(buf, 0, count);
		} finally {
		    in.close();
		}
		if (debug)
		    Browser.print("returning bytearray");
		return bytes.toByteArray();
	    }
	} catch(MalformedURLException e) {
	    // Read failures become ClassNotFoundException so loadClass can fall back to the system
	    // class path.
	    throw new ClassNotFoundException("Bad class name: " + name);}
	catch(IOException e) {
	    throw new ClassNotFoundException("Couldn't read class " + name);
	}
    }
    
    /**
     * Stores a copy with no parsing, so a malformed base shows up only when a class is read.
     */
    public synchronized void setUrl(String aUrl) throws MalformedURLException {
	urlString = new String(aUrl);
    }
    
    public synchronized Class loadClass(String name, boolean resolve)
	throws  ClassNotFoundException
    { 
	if (debug) {
	    System.out.println("Load class called for -"+ name + "-");
	    Browser.print("Load class called for -"+ name + "-");
	}
	
	Class c = null;

	// classes without a package are cached per base URL
	if (name.indexOf('.') == -1)
	    c = (Class)cache.get(urlString + name);
	else
	    c = (Class)cache.get(name);

	if (debug) {
	    System.out.println("Load class trying in the cache.");
	    Browser.print("Load class trying in the cache.");
	}
	if (c == null) {
	    try {
		// Checked before the base, so system classes win over same-named classes at urlString.
		c = findSystemClass(name);
	    } catch(Throwable t) {
		if(debug) {
		    System.out.println("Loading : "+ name + " find system class threw exception.");
		    Browser.print("Loading : "+ name + " find system class threw exception.");
		}
	    }
	    if (c== null) {
		try {
		    if(debug) {
			System.out.println("Loading : "+ name + " cache was null.");
			Browser.print("Loading : "+ name + " cache was null.");
		    }
		    byte data[] = readClassBytes(name);
		    if( debug ) {
			System.out.println("Loading : "+ name + " read class bytes.");
			Browser.print("Loading : "+ name + " read class bytes.");
		    }
		    // A null name lets defineClass read the class name from the bytes.
		    c = defineClass(null, data, 0, data.length);
		    if( debug ) {
			System.out.println("Loading : "+ name + " defined class.");
			Browser.print("Loading : "+ name + " defined class.");
		    }
		} catch(ClassNotFoundException e) {
		    if(debug)
			System.out.println("Looking for class -" + name + "- in the CLASSPATH");
		    try {
			c = findSystemClass(name); 
		    } catch (Throwable t){
			if (debug) 
			    System.out.println("Loading : "+ name + " find system class threw exception.");
			// Rethrows the read failure rather than the system lookup error.
			throw e;
		    }
		}
	    } 
	    if (name.indexOf('.') == -1)
		cache.put(urlString + name, c);
	    else
		cache.put(name, c);
	    if (debug) {
		System.out.println("Put class -"+ name + "- in the cache");
		Browser.print("Put class -"+ name + "- in the cache");
	    }
	}
	if (resolve) {
	    if(debug) {
		System.out.println("Loading : "+ name + " resolving class.");
		Browser.print("Loading : "+ name + " resolving class.");
	    }
	    resolveClass(c);
	}
	return c;
    }
}
