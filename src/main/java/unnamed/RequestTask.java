/*
 * Runnable that carries one background job chosen by kind, with a target object and two arguments
 * whose types depend on that kind. run casts the three fields to the types its case expects and
 * either starts an emoji font load or builds a Retrofit request and enqueues it with a callback
 * that reports to the given listener. The default case sends a chat multimedia message and waits
 * for the response on the current thread. Most cases call Looper.prepare first, which throws if
 * the thread already has a Looper, so such tasks need a thread without one.
 */
package unnamed;

import android.os.Looper;

import com.alertcops4.app.AlertCops;
import com.alertcops4.data.db.dao.News;
import com.alertcops4.data.rest.beans.request.ChangeGeoRequest;
import com.alertcops4.data.rest.beans.request.FullImageRequest;
import com.alertcops4.data.rest.beans.request.GeoRequest;
import com.alertcops4.data.rest.beans.request.GetChatHistoryRequest;
import com.alertcops4.data.rest.beans.request.GetTreeRequest;
import com.alertcops4.data.rest.beans.request.MultimediaRequest;
import com.alertcops4.data.rest.beans.request.NewPositionsRequest;
import com.alertcops4.data.rest.beans.request.NewUserRequest;
import com.alertcops4.data.rest.beans.request.NotifExtendidaRequest;
import com.alertcops4.data.rest.beans.request.RestResultAlertsHARequest;
import com.alertcops4.data.rest.beans.request.TerminalRequest;
import com.alertcops4.data.rest.beans.response.BasicResponse;
import com.alertcops4.data.rest.retrofit.RetrofitService;
import com.alertcops4.ui.tabs.chats.ChatDetailScreen;

import java.security.cert.CertificateException;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.HttpUrl;
import retrofit2.Call;

public final class RequestTask implements Runnable
{
    /**
     * Values 0 to 10 select their own case; any other value runs the chat multimedia send.
     */
    public final int kind;
    /**
     * target, firstArg and secondArg change meaning with kind, and a wrong type for the chosen
     * kind ends in a ClassCastException inside run.
     */
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;
    
    @Override
    public final void run() {
        final int kind = this.kind;
        final Object secondArg = this.secondArg;
        final Object firstArg = this.firstArg;
        final Object target = this.target;
        switch (kind) {
            case 0:
            {
                // Kind 0: the executor is stored on the font loader under its lock before loading
                // starts, and the callback is wrapped together with the executor. Any failure,
                // including a device without an emoji font provider, goes to callback.onFailed and
                // shuts the executor down.
                final EmojiLoader emojiLoader = (EmojiLoader)target;
                final LoaderCallback callback = (LoaderCallback)firstArg;
                final ThreadPoolExecutor executor = (ThreadPoolExecutor)secondArg;
                try {
                    final EmojiConfig config = LanguageSettings.createEmojiConfig(emojiLoader.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    final FontLoader fontLoader = (FontLoader)config.loader;
                    synchronized (fontLoader.lock) {
                        fontLoader.executor = executor;
                    }
                    config.loader.load(new ExecutorLoaderCallback(callback, executor));
                }
                catch (Throwable e) {
                    callback.onFailed(e);
                    executor.shutdown();
                }
                return;
            }
            // Kind 1: chat history. The Retrofit service is created again from RetrofitClient
            // before the call, and the callback runs in mode 1.
            case 1: {
                final AlertsRestClient client = (AlertsRestClient)target;
                final GetChatHistoryRequest getChatHistoryRequest = (GetChatHistoryRequest)firstArg;
                final AlertsView alertsView = (AlertsView)secondArg;
                Looper.prepare();
                client.service = RetrofitClient.get(AlertsRestClient.context).create(RetrofitService.class);
                final Call chatHistory = client.service.getChatHistory(getChatHistoryRequest);
                final HttpUrl url = chatHistory.request().url();
                chatHistory.enqueue(new AlertsCallback(client, alertsView, 1));
                return;
            }
            // Kind 2: alerts request sent through the client's existing service, so client.service
            // must already be set; callback mode 0.
            case 2: {
                final AlertsRestClient client = (AlertsRestClient)target;
                final RestResultAlertsHARequest alertsHARequest = (RestResultAlertsHARequest)firstArg;
                final AlertsView alertsView = (AlertsView)secondArg;
                Looper.prepare();
                client.service.alertCall(alertsHARequest).enqueue(new AlertsCallback(client, alertsView, 0));
                return;
            }
            // Kind 3: geo alerts request. IdEnvio and IdPush are encrypted with the key from
            // preferences, each only when present, while the enrollment goes as stored.
            case 3: {
                final GeoAlertsClient client = (GeoAlertsClient)target;
                final String idPush = (String)firstArg;
                final Boolean sendBack = (Boolean)secondArg;
                Looper.prepare();
                final GeoRequest geoRequest = new GeoRequest();
                final String key = PreferencesUtils.getInstance(AlertCops.context).getCryptoKey();
                geoRequest.setMatricula(PreferencesUtils.getInstance(GeoAlertsClient.context).getMatricula());
                if (PreferencesUtils.getInstance(GeoAlertsClient.context).getSendId() != null) {
                    geoRequest.setIdEnvio(CryptoUtils.encrypt(PreferencesUtils.getInstance(GeoAlertsClient.context).getSendId(), key));
                }
                if (idPush != null) {
                    geoRequest.setIdPush(CryptoUtils.encrypt(idPush, key));
                }
                // The log line encrypts its ids with the log key and shows getLastSendId, whereas
                // the request uses getSendId.
                AlertStore.getInstance(GeoAlertsClient.context).log(" sendAlertasGeo CALL --> Matricula(1): " + PreferencesUtils.getInstance(GeoAlertsClient.context).getMatricula() + " | IdEnvio(2): " + CryptoUtils.encrypt(PreferencesUtils.getInstance(GeoAlertsClient.context).getLastSendId(), CryptoKeys.logKey()) + " | IdPush(3): " + CryptoUtils.encrypt(idPush, CryptoKeys.logKey()));
                Call call;
                // sendBack chooses between backService and service; as a Boolean it is unboxed
                // here, so a null value throws.
                if (sendBack) {
                    call = client.backService.sendAlertasGeoBack(geoRequest);
                }
                else {
                    call = client.service.sendAlertasGeo(geoRequest);
                }
                // Callback mode 1 receives the same key used to encrypt the request.
                call.enqueue(new RestCallback(client, key, sendBack, 1));
                return;
            }
            // Kind 4: full image for a geo message. Every "g" is removed from the id, so "42g"
            // built by buildNews becomes "42" again; the language ISO code is mapped to its own
            // code and encrypted.
            case 4: {
                final GeoAlertsClient client = (GeoAlertsClient)target;
                final String messageId = (String)firstArg;
                final ImageListener imageListener = (ImageListener)secondArg;
                Looper.prepare();
                final FullImageRequest fullImageRequest = new FullImageRequest();
                final String code = Language.fromIsoCode(LanguageSettings.getLanguage(GeoAlertsClient.context).getIsoCode()).getCode();
                fullImageRequest.setLanguage(CryptoKeys.encryptParam(GeoAlertsClient.context, code));
                fullImageRequest.setMessageGeoId(CryptoKeys.encryptParam(GeoAlertsClient.context, messageId.replace("g", "")));
                fullImageRequest.setEnrollment(PreferencesUtils.getInstance(GeoAlertsClient.context).getMatricula());
                client.service.sendFullImage(fullImageRequest).enqueue(new RestCallback(client, messageId, imageListener, 2));
                return;
            }
            // Kind 5: new positions. Enrollment and protected ids are written onto the caller's
            // request object before sending; callback mode 0.
            case 5: {
                final PositionsClient client = (PositionsClient)target;
                final NewPositionsRequest positionsRequest = (NewPositionsRequest)firstArg;
                final List protectedIds = (List)secondArg;
                Looper.prepare();
                positionsRequest.setMatricula(PreferencesUtils.getInstance(PositionsClient.context).getMatricula());
                positionsRequest.setIdsProtegidos(protectedIds);
                client.service.requestNewPositions(positionsRequest).enqueue(new PositionsCallback(client, 0));
                return;
            }
            // Kind 6: alerts tree request with callback mode 0 reporting to the tree listener.
            case 6: {
                final TreeClient client = (TreeClient)target;
                final GetTreeRequest getTreeRequest = (GetTreeRequest)firstArg;
                final TreeListener treeListener = (TreeListener)secondArg;
                Looper.prepare();
                client.service.getAlertsTree(getTreeRequest).enqueue(new TreeCallback(0, client, treeListener));
                return;
            }
            // Kind 7: extended notification. The news id and extended-notification id are
            // encrypted with encryptParam, and callback mode 6 gets both the listener and the
            // news.
            case 7: {
                final ExtendedNotificationClient client = (ExtendedNotificationClient)target;
                final News news = (News)firstArg;
                final ExtendedNotificationListener listener = (ExtendedNotificationListener)secondArg;
                Looper.prepare();
                final NotifExtendidaRequest notifExtendidaRequest = new NotifExtendidaRequest();
                notifExtendidaRequest.setMatricula(PreferencesUtils.getInstance(ExtendedNotificationClient.context).getMatricula());
                notifExtendidaRequest.setIdEnvioFinal(CryptoKeys.encryptParam(ExtendedNotificationClient.context, news.getId()));
                notifExtendidaRequest.setIdNotifExt(CryptoKeys.encryptParam(ExtendedNotificationClient.context, news.getIdNofifExt()));
                client.service.solicitarNotifExtendida(notifExtendidaRequest).enqueue(new RestCallback(client, listener, news, 6));
                return;
            }
            // Kind 8: change of position service, callback mode 5.
            case 8: {
                final UserClient client = (UserClient)target;
                final ChangeGeoRequest changeGeoRequest = (ChangeGeoRequest)firstArg;
                final UserListener userListener = (UserListener)secondArg;
                Looper.prepare();
                client.service.changeServicioPos(changeGeoRequest).enqueue(new UserCallback(client, userListener, 5));
                return;
            }
            // Kind 9: delete user. Enrollment is set on the request and a fresh service is created
            // for this call; callback mode 6.
            case 9: {
                final UserClient client = (UserClient)target;
                final TerminalRequest terminalRequest = (TerminalRequest)firstArg;
                final UserListener userListener = (UserListener)secondArg;
                Looper.prepare();
                terminalRequest.setMatricula(PreferencesUtils.getInstance(UserClient.context).getMatricula());
                RetrofitClient.get(UserClient.context).create(RetrofitService.class).deleteUser(terminalRequest).enqueue(new UserCallback(client, userListener, 6));
                return;
            }
            // Kind 10: modify user through the existing service, callback mode 3.
            case 10: {
                final UserClient client = (UserClient)target;
                final NewUserRequest newUserRequest = (NewUserRequest)firstArg;
                final UserListener userListener = (UserListener)secondArg;
                Looper.prepare();
                client.service.modUser(newUserRequest).enqueue(new UserCallback(client, userListener, 3));
                return;
            }
            // Default: multimedia chat send. The request is built before the cancel check; a
            // pending cancel is cleared and the progress hidden, and nothing is sent.
            default: {
                final ChatDetailScreen chatDetailScreen = (ChatDetailScreen)target;
                final String content = (String)firstArg;
                final String text = (String)secondArg;
                final MultimediaRequest multimediaRequest = MessageFactory.createMultimediaRequest(chatDetailScreen, chatDetailScreen.chat, chatDetailScreen.recipient, content, text);
                if (chatDetailScreen.cancelRequested) {
                    chatDetailScreen.cancelRequested = false;
                    chatDetailScreen.sendProgress.hide();
                }
                else {
                    Looper.prepare();
                    final MultimediaSender sender = new MultimediaSender();
                    BasicResponse basicResponse;
                    try {
                        chatDetailScreen.sending = true;
                        // The send waits for its response on this thread.
                        basicResponse = sender.send(multimediaRequest, chatDetailScreen, RequestType.REQUEST_SEND_MULTIMEDIA);
                    }
                    catch (CertificateException ex) {
                        chatDetailScreen.showError(R.string.multimedia_error, ex);
                        return;
                    }
                    catch (FileTooLargeException ex) {
                        chatDetailScreen.showError(R.string.too_large_multimedia_error, ex);
                        return;
                    }
                    // On an OK response the message is added locally and UI task kind 3 is posted
                    // to the UI thread. A null or failed response shows the generic error, logs it
                    // and resets the TreeClient.
                    if (basicResponse != null && basicResponse.isResponseOk()) {
                        chatDetailScreen.addMessage(MessageFactory.createMessage(chatDetailScreen, chatDetailScreen.chat, chatDetailScreen.recipient, text), Boolean.TRUE);
                        chatDetailScreen.runOnUiThread(new ChatUiTask(chatDetailScreen, 3));
                    }
                    else {
                        chatDetailScreen.showError(R.string.multimedia_error, null);
                        AlertStore.getInstance(chatDetailScreen).log(" ### sendMultimediaRequest FAIL DVPDSC ");
                        TreeClient.getInstance(chatDetailScreen).reset();
                    }
                }
                return;
            }
        }
    }
    
    /**
     * Argument order differs from the fields: kind comes last.
     */
    public RequestTask(final Object target, final Object firstArg, final Object secondArg, final int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
