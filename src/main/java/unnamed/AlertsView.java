/*
 * Display operations an alerts screen implements on top of BaseView: loading, alert lists, items,
 * messages, warnings, an empty state and a title.
 */
package unnamed;

import com.alertcops4.data.rest.beans.response.basic_response.RestAlertsBean;

import java.util.List;

public interface AlertsView extends BaseView {
    void hideLoading();
    void showAlerts(RestAlertsBean restAlertsBean, String msgHeader, String msgFooterFeed);
    void showItems(int type, List list);
    void showMessage(String message);
    void showWarning(String message);
    void showEmpty();
    void showTitle(String title);

}
