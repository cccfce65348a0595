/*
 * Loads classes for callers and shares the defined classes among all loader instances through one
 * static cache. A caller picks a class with startLoadClass, which loads it on a new thread, or
 * startLoadClassInNav, which loads it on the calling thread using the native fetchURL. In both
 * cases run calls loadClass and then reports the result through the native loadFinished. loadClass
 * checks the cache first, waits on a PendingObject when another load of the same name is pending,
 * then tries system classes, and finally fetches and defines the bytes. When a fetch fails,
 * loadClass wakes the waiting threads so they can try the load themselves.
 */
package vrml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import netscape.security.ForbiddenTargetException;
import netscape.security.PrivilegeManager;

/**
 * A ClassLoader which retrieves applet class files and keeps them in a
 * shared cache. Classes whose loading is pending are waited on to avoid
 * loading the same class more than once.
 */

public class NSCosmoClassLoader extends java.lang.ClassLoader implements Runnable
{
    static boolean debug          = false;
    /**
     * Static, so every instance and thread uses it; loadClass reads and writes defined classes
     * through it and waits on entries in its cachePending table.
     */
    static CacheObject cache      = new CacheObject();
    /**
     * Chooses the byte source in loadClass: true uses the native fetchURL, false reads over a
     * URLConnection resolved against url.
     */
    boolean bInNav;
    URL url;
    /**
     * Set by run and passed to loadFinished; null when no load has succeeded.
     */
    Class clazz;
    String urlName;
    /**
     * Hands the requested name from the start methods to run, since run takes no arguments.
     */
    private String className;
    private long javaLangObj;
    
    /**
     * Native callback that run invokes after each attempt, with the class or null and a name: the
     * loaded class's own name, otherwise the requested one.
     */
    private native void loadFinished(Class c, String name);

    /**
     * Resolves name plus ".class" against url, so "pkg/Foo" reads pkg/Foo.class under the base.
     * Both URL and I/O failures become ClassNotFoundException, so loadClass handles a single
     * exception type.
     */
    private byte[] readClassBytes(String name) throws ClassNotFoundException
    {
        try {
            URL cu = new URL(url, name+".class");
            URLConnection uc = cu.openConnection();     // may throw IOException
            uc.connect();           // net connection
            ByteArrayOutputStream ba = new ByteArrayOutputStream();
            InputStream in = uc.getInputStream(); //read from connection
            try {
                int count;
                byte[] buf = new byte[2048];
                // Copies in 2048-byte chunks until read returns 0 or -1.
                while ((count=in.read(buf)) > 0)
                    ba.write(buf, 0, count);
            } finally {
                in.close();
            }
            return ba.toByteArray();
        } catch (MalformedURLException e) {
            if (debug)
                System.out.println("MalformedURLException");
            throw new ClassNotFoundException("Bad class name: " + name);
        } catch (IOException e) {
            if (debug)
              System.out.println("IOException");
            throw new ClassNotFoundException("Couldn't read class " + name);
        }
    }

    public NSCosmoClassLoader() { }

    public NSCosmoClassLoader(URL u)
    {
	url = u;
    }

	/**
	 * Empties the static cache, which affects every loader instance.
	 */
	public static void clearCaches() {
		if(debug)
			System.out.println("Clearing caches");
		cache.clearCaches();
	}

    public NSCosmoClassLoader(String u) throws MalformedURLException
    {
	url = new URL(u);
    }

    /**
     * A ClassNotFoundException is only logged, so loadFinished is still called after a failed
     * load.
     */
    public void run()
    {
        if(debug)
            System.out.println("Run - Start Load Class for " + className);
        try {
            clazz  = this.loadClass(className, true);
        } catch (ClassNotFoundException e) {
            if (debug)
                System.out.println("Could not load class " + className);
        }
        if(debug)
            System.out.println("LOADED CLASS for " + className);
        loadFinished(clazz, clazz != null ? clazz.getName() : className);
    }

    private native byte[] fetchURL(String URLString)
        throws IllegalArgumentException;

    /**
     * Runs synchronously on the caller's thread rather than starting a new one.
     */
    public void startLoadClassInNav(String className)
    {
      bInNav = true;
      this.className = className;
      run();
    }

    /**
     * On a malformed string the exception is caught, so url keeps its previous value while urlName
     * still takes the new string.
     */
    public synchronized void setUrl(String aUrl)
        throws MalformedURLException
    {
        urlName = new String(aUrl);
        try {
            url = new URL(aUrl);
        } catch (MalformedURLException e) {
            if (debug)
                System.out.println("NS Cosmo Class Loader "+
                                   "setUrl: new URL threw an exception");
        }
    }

    /**
     * Returns at once; the new thread runs run, which sets clazz and calls loadFinished.
     */
    public void startLoadClass(String className)
    {
        bInNav = false;
        this.className = className;
        Thread t = new Thread(this);
        t.start();
    }
    
    /**
     * Loads a class, using the shared cache, the system classes or the
     * class bytes fetched from the URL.
     */

    public synchronized Class loadClass(String name, boolean resolve)
        throws ClassNotFoundException
    {
        Class c = null;
        byte[] data;
        
        // Cache keys and fetch paths use slash form, so "a.b.C" becomes "a/b/C"; findSystemClass
        // below gets the dotted form back.
        if (name.indexOf('.') != -1) {
            name = name.replace('.', '/');
        }

        if(debug)
            System.out.println("Calling getCache for " + name + " on "+Thread.currentThread());
        c = cache.getCache(name);
        if(debug)
            System.out.println("returned from getCache for " + name + " on "+Thread.currentThread() + " c = " +c);
        if (c == null) {
          if(debug)
                System.out.println("Calling checkPendingCache for " + name + " on "+Thread.currentThread());
            // A non-null result means another load of this name is pending, so this thread waits
            // instead of fetching the same bytes again.
            PendingObject ob = cache.checkPendingCache(name);
            if(ob != null) {
                try {
                    if(debug)
                        System.out.println("Waiting for " + name + " on "+Thread.currentThread());
                    // doWait blocks only while ob is still a value in cachePending, so it returns
                    // at once if that load has already ended. Interruption or monitor errors are
                    // only logged, and the cache is checked again either way.
                    ob.doWait(cache.cachePending);
                } catch (InterruptedException e) {
                  if(debug)
                    System.out.println("InterruptedException while waiting on " +
                                       "thread "+
                                       Thread.currentThread() + " exception = " +e);
                } catch (IllegalMonitorStateException e){
                  if(debug)
                    System.out.println("IllegalMonitorStateException when calling " +
                        "wait on " + name + " on object " + ob +
                        " on thread "+Thread.currentThread() + " exception = " +e);
                }
                if(debug)
                    System.out.println("End of wait, calling getCache for " + name + " on "+Thread.currentThread());
                // Still null if the other load failed, and this thread then loads the class
                // itself.
                c = cache.getCache(name);
            }
        }
        if (c == null) {
            /* Try the system classes first */
            try {
                // Any Throwable here counts as "not a system class" and falls through to fetching.
                c = this.findSystemClass(name.replace('/', '.'));
            } catch (Throwable e) {
            }
            if (c == null) {
                try {
                    /* Enable the privileges needed for network and file access */
                    try {
                        // A refused or failing privilege request is only logged, and the fetch is
                        // attempted anyway.
                        PrivilegeManager.enablePrivilege("UniversalConnect");
                        PrivilegeManager.enablePrivilege("UniversalFileRead");
                        PrivilegeManager.enablePrivilege("UniversalThreadAccess");
                    } catch (ForbiddenTargetException e) {
                        if (debug)
                            System.out.println("NS Privilege request Failed !");
                    } catch (Exception e) {
                        if (debug)
                            System.out.println("NS Unknown exception while enabling privileges.");
                    }
                    if(debug)
                      System.out.println("Calling readClassBytes for " + name + " on "+Thread.currentThread());
                    data = null;
                    // fetchURL receives only the relative path, such as "a/b/C.class", with no
                    // base url passed from here.
                    if (bInNav) {
                        try {
                          data = fetchURL(name + ".class");
                        }
                        catch(java.lang.IllegalArgumentException e) {
                          if(debug)
                            System.out.println("Could not get the class IOException");
                          throw new ClassNotFoundException("Couldn't read class " + name);
                        }
                    }
                    else {
                      data = readClassBytes(name);
                    }
                    if (data == null) {
                        throw new ClassNotFoundException("Couldn't read class " + name);
                    }
                    // A null name makes defineClass take the class name from the bytes.
                    c = this.defineClass(null, data, 0, data.length);
                    // Returning here skips both the cache and the wake-up of waiters.
                    if (c == null) {
                        return null;
                    }
                } catch (ClassNotFoundException e) {
                    /* Wake the threads waiting for this class; they try it themselves */
                    PendingObject ob = (PendingObject) cache.cachePending.remove(name);
                    // Removing the entry keeps later callers from waiting on a load that has
                    // ended, and the notified waiters then find no cached class.
                    if (ob != null)
                        ob.doNotify();
                    throw e;
                }
            }

            // Put the class in the cache
	    if(debug)
                System.out.println("Calling putCache for " +name + " on "+Thread.currentThread());
            // Reached for system classes as well as fetched ones, so later calls on any loader
            // find the class in the cache.
            cache.putCache(name, c);
        }
        else {
          if(debug)
            System.out.println("GOT FROM CACHE...:-)) class "+
                               c+" "+Thread.currentThread());
        }
        // Linking applies to cached and fresh classes alike; run always passes true.
        if (resolve) {
            this.resolveClass(c);
        }
        if(debug)
          System.out.println("Returning class -"+name+"- from loadClass"+ Thread.currentThread());
        return c;
    }
}
