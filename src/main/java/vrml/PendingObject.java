package vrml;

import java.util.Hashtable;

public class PendingObject
{
    public PendingObject()
    {
    }

    /** 
    *Tells the calling thread to get out of Runnable state into non-Runnable
    *and non-dead state. The thread waits for the notify() to wake it up
    *from wait.
    */

    public synchronized void doWait(Hashtable cachePending) throws InterruptedException
    {
	if(cachePending.contains(this)) {
		try{
	        	wait();
        	}
        	catch (InterruptedException e){
	        	throw e;
        	}
	}
    }

    /**
    *Tells the waiting thread to get out of "wait" state. The threads
    * is then runnable to get the control when the monitor is free.
    */

    public synchronized void doNotify()
    {

	notifyAll();
    }
}
