package top.fenvolin.quiz.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Fact".
 */
public final class Fact_ implements EntityInfo<Fact> {
    public static final String __DB_NAME = "Fact";

    /**
     * Matches the 1 passed to entityBuilder.id for "Fact" in MyObjectBox.
     */
    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "Fact";

    public static final Class<Fact> __ENTITY_CLASS = Fact.class;

    public static final CursorFactory<Fact> __CURSOR_FACTORY = new FactCursor.Factory();

    static final FactIdGetter __ID_GETTER = new FactIdGetter();

    /**
     * Must stay above the Property fields, which are built from it; static fields initialise in source
     * order, so a field placed earlier would get null.
     */
    public final static Fact_ __INSTANCE = new Fact_();

    /**
     * The first number is the index in __ALL_PROPERTIES; the second matches propertyBuilder.id in
     * MyObjectBox.
     */
    public final static Property<Fact> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<Fact> fact = new Property<>(__INSTANCE, 1, 2, String.class, "fact");

    /**
     * The 3 here is the number entityBuilder.lastPropertyId records for Fact, paired with the same long as this
     * property's entry.
     */
    public final static Property<Fact> displayed = new Property<>(__INSTANCE, 2, 3, int.class, "displayed");

    @SuppressWarnings("unchecked")
    public final static Property<Fact>[] __ALL_PROPERTIES = new Property[]{
            id,
            fact,
            displayed
    };

    public final static Property<Fact> __ID_PROPERTY = id;

    @Override
    public Property<Fact>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<Fact> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<Fact> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Fact> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Fact> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    static final class FactIdGetter implements IdGetter<Fact> {
        @Override
        public long getId(Fact object) {
            return object.getId();
        }
    }

}
