// Stand-in for the Retrofit wrapper for B4A; it hands the download on to Square's Retrofit. Download(key, url)
// fetches off the main thread into a temporary file and raises <key>_onsucess or <key>_onerror on the main thread.
package aghajari.retrofit;

import anywheresoftware.b4a.BA;
import java.io.FileOutputStream;
import java.io.OutputStream;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class Retrofit {
    interface Api {
        @GET
        Call<ResponseBody> get(@Url String url);

        @Streaming
        @GET
        Call<ResponseBody> stream(@Url String url);
    }

    private BA ba;
    private Api api;
    private boolean streaming;

    public void Initialize2(BA ba, String baseUrl) {
        this.ba = ba;
        api = new retrofit2.Retrofit.Builder().baseUrl(baseUrl).build().create(Api.class);
    }

    public DownloadOptions SetDownloadOptions() {
        return new DownloadOptions();
    }

    public class DownloadOptions {
        private boolean stream;

        public DownloadOptions Streaming(boolean stream) {
            this.stream = stream;
            return this;
        }

        public void Build() {
            streaming = stream;
        }
    }

    public void Download(String key, String url) {
        Call<ResponseBody> call = streaming ? api.stream(url) : api.get(url);
        new Thread(() -> {
            try {
                Response<ResponseBody> response = call.execute();
                if (!response.isSuccessful()) {
                    response.errorBody().close();
                    ba.raiseEventFromUI(this, key + "_onerror", response.message(), response.code());
                    return;
                }
                java.io.File file = java.io.File.createTempFile(key, ".tmp", BA.applicationContext.getCacheDir());
                try (ResponseBody body = response.body(); OutputStream out = new FileOutputStream(file)) {
                    body.byteStream().transferTo(out);
                }
                ba.raiseEventFromUI(this, key + "_onsucess", key, file.getParent(), file.getName(), file.length());
            } catch (Exception e) {
                ba.raiseEventFromUI(this, key + "_onerror", String.valueOf(e.getMessage()), -1);
            }
        }).start();
    }
}
