/**
 * Thread whose run prints one line, then yields its time slice.
 */
public class Name extends Thread {

    public void destroy() {
    }

    @Override
    public void run() {
        System.out.println("ter");
        Thread.yield();
    }
}
