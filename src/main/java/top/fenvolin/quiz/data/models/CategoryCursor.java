/*
 * Writes Category objects into the ObjectBox store. Each put reads the entity's getters, packs the
 * values into one native call using property numbers cached from Category_, and sets the returned
 * id back on the entity. Factory builds a cursor for each transaction and native handle, and getId
 * reads ids through the getter that Category_ shares.
 */
package top.fenvolin.quiz.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "Category".
 */
@SuppressWarnings("unused")
public final class CategoryCursor extends Cursor<Category> {

    private static final Category_.CategoryIdGetter ID_GETTER = Category_.__ID_GETTER;

    private final static int __ID_title = Category_.title.id;
    private final static int __ID_image = Category_.image.id;
    private final static int __ID_parent = Category_.parent.id;
    /**
     * Each __ID_ constant holds a Property's number, not its array index. __ID_order is 7, the
     * number MyObjectBox gives "order", while its index in __ALL_PROPERTIES is 4.
     */
    private final static int __ID_order = Category_.order.id;
    private final static int __ID_hasChildren = Category_.hasChildren.id;
    private final static int __ID_time = Category_.time.id;

    @Override
    public final long getId(Category entity) {
        return ID_GETTER.getId(entity);
    }

    public CategoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Category_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<Category> {
        @Override
        public Cursor<Category> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CategoryCursor(tx, cursor, boxStore);
        }
    }

    @Override
    public final long put(Category entity) {
        String title = entity.getTitle();
        // A null string gets slot number 0, the same marker the call below uses for its unused
        // slots.
        int __id1 = title != null ? __ID_title : 0;
        String image = entity.getImage();
        int __id2 = image != null ? __ID_image : 0;

        // Flags 3 makes this single call both the first and the final write, where NativeAdsCursor
        // and QuestionCursor pass 1 and 2 to separate calls. The slots run three strings, one byte
        // array, three longs, three ints, a float and a double. The int order and time widen into
        // long slots, and hasChildren becomes 1 or 0.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id1, title, __id2, image, 0, null, 0, null, __ID_parent,
                entity.getParent(), __ID_order, entity.getOrder(), __ID_time,
                entity.getTime(), __ID_hasChildren,
                entity.getHasChildren() ? 1 : 0, 0, 0, 0,
                0, 0, 0f, 0, 0.0);
        // The id returned by the native call is set on the entity and also returned.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
