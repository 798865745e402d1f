package top.fenvolin.quiz.data.models;

import io.objectbox.e_2;
import io.objectbox.j_2;
import io.objectbox.m.a;
import io.objectbox.m.b;

/**
 * Properties for entity "Fact".
 */
public final class Fact_ implements e_2<Fact> {
    public static final String __DB_NAME = "Fact";

    /**
     * Matches the 1 passed to entityBuilder.e for "Fact" in MyObjectBox.
     */
    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "Fact";

    public static final Class<Fact> __ENTITY_CLASS = Fact.class;

    public static final a<Fact> __CURSOR_FACTORY = new FactCursor.Factory();

    static final FactIdGetter __ID_GETTER = new FactIdGetter();

    /**
     * Must stay above the j_2 fields, which are built from it; static fields initialise in source
     * order, so a field placed earlier would get null.
     */
    public final static Fact_ __INSTANCE = new Fact_();

    /**
     * The first number is the index in __ALL_PROPERTIES; the second matches propertyBuilder.d in
     * MyObjectBox.
     */
    public final static j_2<Fact> id = new j_2<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static j_2<Fact> fact = new j_2<>(__INSTANCE, 1, 2, String.class, "fact");

    /**
     * The 3 here is the number entityBuilder.f records for Fact, paired with the same long as this
     * property's entry.
     */
    public final static j_2<Fact> displayed = new j_2<>(__INSTANCE, 2, 3, int.class, "displayed");

    @SuppressWarnings("unchecked")
    public final static j_2<Fact>[] __ALL_PROPERTIES = new j_2[]{
            id,
            fact,
            displayed
    };

    public final static j_2<Fact> __ID_PROPERTY = id;

    @Override
    public j_2<Fact>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public j_2<Fact> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public a<Fact> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public b<Fact> getIdGetter() {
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

    static final class FactIdGetter implements b<Fact> {
        @Override
        public long getId(Fact object) {
            return object.getId();
        }
    }

}
