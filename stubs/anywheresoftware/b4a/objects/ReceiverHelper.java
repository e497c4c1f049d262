// Stand-in for the B4A runtime's helper of receiver modules: it holds the receiver.
package anywheresoftware.b4a.objects;

public class ReceiverHelper {
    public final android.content.BroadcastReceiver receiver;

    public ReceiverHelper(android.content.BroadcastReceiver receiver) {
        this.receiver = receiver;
    }
}
