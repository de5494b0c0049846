/*
 * Saves each node of the alerts-tree answer into the store, then reports the stored root tree to
 * the listener. Every node becomes three rows sharing its id: an Alert with its level, code and
 * parent level; an Icon with the image data; and a Title with its text, answer and order. Errors
 * from the server, the network or the saving all reach onTreeError.
 */
package unnamed;

import com.alertcops4.data.db.dao.Alert;
import com.alertcops4.data.db.dao.Icon;
import com.alertcops4.data.db.dao.Title;
import com.alertcops4.data.rest.beans.response.DataResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the alerts tree (kind 0) in the store, each node as its alert, icon and title rows, then
 * hands the stored roots to the listener.
 */
public final class TreeCallback implements Callback<DataResponse> {
    private final TreeListener listener;

    /**
     * kind and client are not kept; only the listener is used.
     */
    public TreeCallback(int kind, TreeClient client, TreeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
        DataResponse body = response.body();
        if (body == null || !body.isResponseOk()) {
            listener.onTreeError(body == null ? "HTTP " + response.code() : body.message);
            return;
        }
        AlertDataManager store = AlertDataManager.getInstance();
        try {
            for (Map<String, String> node : body.items) {
                // A missing or non-numeric id, level, code or father throws here, and the catch
                // below reports it.
                int id = Integer.parseInt(node.get("id"));
                Alert alert = new Alert();
                alert.setId(id);
                alert.setLevel(Integer.parseInt(node.get("level")));
                alert.setAlertCode(Integer.valueOf(node.get("code")));
                alert.setFatherLevel(Integer.valueOf(node.get("father")));
                // The icon row is stored under the node's own id, so the alert finds its icon by
                // that id.
                alert.setIdIcon(id);
                Icon icon = new Icon();
                icon.setId(id);
                icon.setData(node.get("icon"));
                Title title = new Title();
                title.setId(id);
                title.setTitle(node.get("title"));
                title.setAnswer(node.get("answer"));
                title.setOrder(node.get("order"));
                AlertDataManager.dbHelper.getAlertDao().createOrUpdate(alert);
                AlertDataManager.dbHelper.getIconDao().createOrUpdate(icon);
                AlertDataManager.dbHelper.getTitleDao().createOrUpdate(title);
            }
        } catch (Exception e) {
            // Nodes saved before the failure stay in the store, but the listener gets only the
            // error, not the tree.
            listener.onTreeError(String.valueOf(e));
            return;
        }
        listener.onTree(store.getRootAlertTree());
    }

    @Override
    public void onFailure(Call<DataResponse> call, Throwable t) {
        listener.onTreeError(String.valueOf(t.getMessage()));
    }
}
