// Stand-in for the B4A runtime's timer; it ticks only once enabled, which the app never does.
package anywheresoftware.b4a.objects;

public class Timer {
    /**
     * This keeps nothing here, and there is no Enabled to start ticks.
     */
    public void Initialize(anywheresoftware.b4a.BA ba, String eventName, long interval) {
    }
}
