/*
 * Writes NativeAds objects to the store in two native calls on the same cursor handle: four
 * strings go first, then the fifth string together with the numbers. Property numbers are cached
 * from NativeAds_ in static fields, and a null string is passed with number 0. The closing call's
 * id is set back on the entity. Factory makes one cursor for each transaction and native handle.
 */
package top.fenvolin.quiz.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "NativeAds".
 */
@SuppressWarnings("unused")
public final class NativeAdsCursor extends Cursor<NativeAds> {

    private static final NativeAds_.NativeAdsIdGetter ID_GETTER = NativeAds_.__ID_GETTER;


    /**
     * These hold 2 through 11, because NativeAds_ numbers its properties in declaration order.
     */
    private final static int __ID_text = NativeAds_.text.id;
    private final static int __ID_url = NativeAds_.url.id;
    private final static int __ID_packageName = NativeAds_.packageName.id;
    private final static int __ID_image = NativeAds_.image.id;
    private final static int __ID_screen = NativeAds_.screen.id;
    private final static int __ID_order = NativeAds_.order.id;
    private final static int __ID_updatedAt = NativeAds_.updatedAt.id;
    private final static int __ID_turnedOn = NativeAds_.turnedOn.id;
    private final static int __ID_calledTimes = NativeAds_.calledTimes.id;
    private final static int __ID_signatureTime = NativeAds_.signatureTime.id;

    @Override
    public final long getId(NativeAds entity) {
        return ID_GETTER.getId(entity);
    }

    public NativeAdsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, NativeAds_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<NativeAds> {
        @Override
        public Cursor<NativeAds> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new NativeAdsCursor(tx, cursor, boxStore);
        }
    }

    @Override
    public final long put(NativeAds entity) {
        String text = entity.getText();
        // A null string takes number 0, which is how the unused slots below are passed too.
        int __id1 = text != null ? __ID_text : 0;
        String url = entity.getUrl();
        int __id2 = url != null ? __ID_url : 0;
        String packageName = entity.getPackageName();
        int __id3 = packageName != null ? __ID_packageName : 0;
        String image = entity.getImage();
        int __id4 = image != null ? __ID_image : 0;

        // The first strings go in a partial write; the final write adds the rest and assigns the id.
        collect400000(cursor, 0, 1,
                __id1, text, __id2, url, __id3, packageName, __id4, image);

        String screen = entity.getScreen();
        int __id5 = screen != null ? __ID_screen : 0;

        // The flags value 2 and the real key mark the closing write, where the first call passed 1
        // and key 0. The long slots carry updatedAt, signatureTime and the widened int order. The
        // int slots carry calledTimes and turnedOn as 1 or 0.
        long __assignedId = collect313311(cursor, entity.getId(), 2,
                __id5, screen, 0, null, 0, null, 0, null, __ID_updatedAt,
                entity.getUpdatedAt(), __ID_signatureTime,
                entity.getSignatureTime(), __ID_order, entity.getOrder(),
                __ID_calledTimes, entity.getCalledTimes(), __ID_turnedOn,
                entity.getTurnedOn() ? 1 : 0, 0, 0, 0, 0f, 0, 0.0);
        // Only the closing call's result is kept; it is set on the entity and returned.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
