// Stand-in for the B4A runtime's JSON parser and generator, over Android's org.json.
package anywheresoftware.b4a.objects.collections;

import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {
    private String text;

    public void Initialize(String text) {
        this.text = text;
    }

    public Map NextObject() throws JSONException {
        JSONObject o = new JSONObject(text);
        Map m = new Map();
        m.Initialize();
        for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Nested values stay org.json objects here, unlike B4A, which gives Map and List.
            m.Put(key, o.get(key));
        }
        return m;
    }

    public static class JSONGenerator {
        private JSONObject object;

        public void Initialize(Map map) {
            object = new JSONObject(map.getObject());
        }

        public String ToString() {
            return object.toString();
        }
    }
}
