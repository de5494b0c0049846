/*
 * Click handler with three modes chosen by a fixed type, each giving target and argument their own
 * meaning. Mode 0 copies a switch's checked state into a service's subscription flag. Mode 1 opens
 * a screen or sends a broadcast for a menu item after a one-second debounce. Any other mode opens
 * a media file at a path in an external viewer, or asks for storage permission first. Target and
 * argument are cast by mode, so they must match the type given to the constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;

import androidx.core.content.FileProvider;

import com.alertcops4.app.basic.pojo._MoreItem;
import com.alertcops4.data.db.dao.Service;
import com.alertcops4.ui.tabs.more.faq.FaqScreen;
import com.alertcops4.ui.tabs.more.geo.GeoServicesScreen;
import com.alertcops4.ui.tabs.more.news.NewsScreen;
import com.alertcops4.ui.tabs.more.sos.SosConfigScreen;
import com.alertcops4.ui.tabs.more.user_guide.UserGuideScreen;
import com.alertcops4.ui.tabs.more.user_profile.UserProfileScreen;

import java.io.File;

public final class MoreMenuClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object argument;

    public MoreMenuClickListener(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        switch (this.type) {
            case 0:
                ServiceSubscriptionHolder holder = (ServiceSubscriptionHolder) this.target;
                Service service = (Service) this.argument;
                // Writes "1" for a checked switch and "0" otherwise, reading the switch state at
                // click time.
                if (holder.subscriptionSwitch.isChecked()) {
                    service.setSuscrito("1");
                } else {
                    service.setSuscrito("0");
                }
                break;
            case 1:
                MoreMenuController controller = (MoreMenuController) this.target;
                _MoreItem item = (_MoreItem) this.argument;
                // Ignore clicks that come within a second of the last one.
                if (SystemClock.elapsedRealtime() - controller.lastClickTime >= 1000) {
                    // The timestamp moves only on accepted clicks: with the last accepted click at
                    // 5000 ms, a click at 5600 ms is dropped and one at 6000 ms goes through.
                    controller.lastClickTime = SystemClock.elapsedRealtime();
                    int id = item.getId();
                    Activity activity = controller.activity;
                    // Ids 1, 2, 3, 5, 6 and 9 open a screen with the same slide-from-right
                    // transition, id 4 sends a broadcast instead, and 8 or any unlisted id does
                    // nothing.
                    switch (id) {
                        case 1:
                            activity.startActivity(new Intent(activity, UserProfileScreen.class));
                            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            break;
                        case 2:
                            activity.startActivity(new Intent(activity, UserGuideScreen.class));
                            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            break;
                        case 3:
                            activity.startActivity(new Intent(activity, FaqScreen.class));
                            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            break;
                        case 4:
                            controller.context.sendBroadcast(new Intent("com.alertcops4.action.SHOW_LEGAL_SPINNER"));
                            break;
                        case 5:
                            activity.startActivity(new Intent(activity, NewsScreen.class));
                            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            break;
                        case 6:
                            activity.startActivity(new Intent(activity, GeoServicesScreen.class));
                            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            break;
                        case 8:
                        default:
                            break;
                        case 9:
                            activity.startActivity(new Intent(activity, SosConfigScreen.class));
                            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            break;
                    }
                }
                break;
            default:
                // In this mode the target is a Context and the argument is a file path.
                Context context = (Context) this.target;
                String path = (String) this.argument;
                // The request is broadcast when storage access is missing
                // and, on API 33 and up, image access is missing as well.
                if (ContextUtils.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED
                        && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                        || ContextUtils.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED)) {
                    // For example, on API 30 with storage denied the request is broadcast, while
                    // on API 33 with storage denied but images granted the file is opened.
                    BroadcastUtils.sendAction("com.alertcops4.action.SHOW_STORAGE_PERMISSION_REQUEST", context);
                } else {
                    // The flag is set before the file check, so it is set even when the file turns
                    // out to be missing.
                    AlertStore.getInstance(context).externalViewerLaunched = true;
                    File file = new File(path);
                    if (!file.exists()) {
                        AlertDialogHelper alertDialogHelper = new AlertDialogHelper(context);
                        alertDialogHelper.showErrorMessage(context.getString(R.string.alert_info), context.getString(R.string.multimedia_not_found_error));
                        break;
                    } else {
                        // The file is handed over as a content URI from FileProvider, not by its
                        // raw path.
                        Uri uri = FileProvider.getUriForFile(context, file);
                        if (MediaFiles.isImage(path)) {
                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(uri, "image/*");
                        } else {
                            intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(uri, "video/*");
                        }
                        // These flags grant the receiving app read and write access to the URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // The viewer starts only if some installed activity handles the intent;
                        // otherwise the click ends quietly with no error shown.
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intent);
                            break;
                        }
                    }
                }
                break;
        }
    }
}
