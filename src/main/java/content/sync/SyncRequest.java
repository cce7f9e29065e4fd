/*
 * Groups a list of items with a CampaignManager, a ContentStore and a ContentResolver into one
 * value fixed at construction.
 */
package content.sync;

import android.content.ContentResolver;

import storage.ContentStore;

import java.util.ArrayList;

public final class SyncRequest {

    public final CampaignManager store;
    public final ContentStore reader;
    public final ContentResolver resolver;
    public final ArrayList items;

    /**
     * The constructor takes items first, unlike the field order; the list is stored by reference,
     * not copied.
     */
    public SyncRequest(ArrayList items, CampaignManager store, ContentStore reader, ContentResolver resolver) {
        this.store = store;
        this.reader = reader;
        this.resolver = resolver;
        this.items = items;
    }
}
