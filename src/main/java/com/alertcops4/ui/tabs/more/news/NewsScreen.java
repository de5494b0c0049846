package com.alertcops4.ui.tabs.more.news;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alertcops4.data.db.dao.News;
import com.alertcops4.ui.base.BaseActivity;

import unnamed.AlertDataManager;
import unnamed.AlertDialogHelper;
import unnamed.ExtendedNotificationClient;
import unnamed.ExtendedNotificationListener;
import unnamed.GeoAlertsClient;
import unnamed.ImageListener;
import unnamed.R;

/**
 * The stored news, one row each. Tapping a row shows the full image of a geo message, or the
 * extended text of any other news item.
 */
public class NewsScreen extends BaseActivity implements ImageListener, ExtendedNotificationListener {
    public AlertDialogHelper dialogs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.more_news);
        setContentView(R.layout.news);
        dialogs = new AlertDialogHelper(this);
        ViewGroup list = (ViewGroup) findViewById(R.id.news_list);
        for (Object o : AlertDataManager.getInstance().getAllNews()) {
            News news = (News) o;
            TextView row = new TextView(this);
            row.setText(news.getTitle() + "\n" + news.getMessage());
            row.setPadding(0, 24, 0, 24);
            row.setOnClickListener(v -> open(news));
            list.addView(row);
        }
    }

    /** A geo message's news item (its id ends in "g") asks for its full image, any other for its extended text. */
    public void open(News news) {
        if (news.getId().endsWith("g")) {
            new GeoAlertsClient(this).requestFullImage(news.getId(), this);
        } else {
            new ExtendedNotificationClient(this).requestExtendedNotification(news, this);
        }
    }

    @Override
    public void onImage(String messageId, Bitmap image) {
        runOnUiThread(() -> ((ImageView) findViewById(R.id.news_image)).setImageBitmap(image));
    }

    @Override
    public void onImageError(String messageId, String error) {
        showError(error);
    }

    @Override
    public void onExtendedNotification(News news, String text) {
        runOnUiThread(() -> ((TextView) findViewById(R.id.news_text)).setText(text));
    }

    @Override
    public void onExtendedNotificationError(News news, String error) {
        showError(error);
    }

    private void showError(String error) {
        runOnUiThread(() -> dialogs.showErrorMessage(getString(R.string.error_title), error));
    }
}
