/*
 * Writes Fact objects to the store in one native call that holds the fact text and the displayed
 * value, then sets the returned id on the entity. Slot numbers come from Fact_, and Factory builds
 * a cursor for each transaction and native handle.
 */
package top.fenvolin.quiz.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "Fact".
 */
@SuppressWarnings("unused")
public final class FactCursor extends Cursor<Fact> {

    private static final Fact_.FactIdGetter ID_GETTER = Fact_.__ID_GETTER;

    private final static int __ID_fact = Fact_.fact.id;
    private final static int __ID_displayed = Fact_.displayed.id;

    @Override
    public final long getId(Fact entity) {
        return ID_GETTER.getId(entity);
    }

    public FactCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Fact_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<Fact> {
        @Override
        public Cursor<Fact> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FactCursor(tx, cursor, boxStore);
        }
    }

    @Override
    public final long put(Fact entity) {
        String fact = entity.getFact();
        int __id1 = fact != null ? __ID_fact : 0;

        // Flags 3 makes this the only write. The string goes in the first string slot, with number
        // 0 if it is null. The int displayed widens into the first long slot, where __ID_displayed
        // is 3.
        long __assignedId = collect313311(cursor, entity.getId(), 3,
                __id1, fact, 0, null, 0, null, 0, null, __ID_displayed,
                entity.getDisplayed(), 0, 0L, 0, 0L, 0, 0, 0, 0,
                0, 0, 0, 0f, 0, 0.0);
        entity.setId(__assignedId);
        return __assignedId;
    }
}
