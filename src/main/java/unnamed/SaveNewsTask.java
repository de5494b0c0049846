/*
 * A Callable that writes one news item with the store's newsDao, adding or updating its row. It
 * returns null, and a failed write throws out of call.
 */
package unnamed;

import com.alertcops4.data.db.dao.News;

import java.util.concurrent.Callable;

/**
 * Writes a news item (already encrypted) through the store's newsDao.
 */
public final class SaveNewsTask implements Callable<Void> {
    private final AlertDataManager store;
    private final News news;

    public SaveNewsTask(AlertDataManager store, News news) {
        this.store = store;
        this.news = news;
    }

    @Override
    public Void call() throws Exception {
        store.newsDao.createOrUpdate(news);
        return null;
    }
}
