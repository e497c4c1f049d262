// Stand-in for the B4A runtime's activity wrapper: the panel that is the activity's content.
package anywheresoftware.b4a.objects;

public class ActivityWrapper extends PanelWrapper {
}
