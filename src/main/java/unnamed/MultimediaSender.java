package unnamed;

import android.content.Context;

import com.alertcops4.data.rest.beans.request.MultimediaRequest;
import com.alertcops4.data.rest.beans.response.BasicResponse;
import com.alertcops4.data.rest.retrofit.RetrofitService;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.cert.CertificateException;
import java.util.Base64;

import javax.net.ssl.SSLHandshakeException;

/**
 * Sends a chat's photo or video, with its text, to the server and waits for its answer.
 */
public final class MultimediaSender {
    /** The largest file the server takes. */
    public static final long MAX_FILE_BYTES = 5L * 1024 * 1024;

    /** The server's answer, or null when none came or the file could not be read. */
    public BasicResponse send(MultimediaRequest request, Context context, RequestType type)
            throws CertificateException, FileTooLargeException {
        File file = new File(request.path);
        if (file.length() > MAX_FILE_BYTES) {
            throw new FileTooLargeException(file.getName() + ": " + file.length() + " bytes");
        }
        try {
            request.setData(Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath())));
            AlertStore.getInstance(context).log(" " + type + " " + file.getName());
            return RetrofitClient.get(context).create(RetrofitService.class).sendMultimedia(request).execute().body();
        } catch (SSLHandshakeException e) {
            throw new CertificateException(e);
        } catch (IOException e) {
            return null;
        }
    }
}
