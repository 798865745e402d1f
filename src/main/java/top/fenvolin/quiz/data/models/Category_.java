package top.fenvolin.quiz.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Category".
 */
public final class Category_ implements EntityInfo<Category> {
    public static final String __DB_NAME = "Category";

    /**
     * Matches the 3 passed to entityBuilder.id for "Category" in MyObjectBox.
     */
    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "Category";

    public static final Class<Category> __ENTITY_CLASS = Category.class;

    public static final CursorFactory<Category> __CURSOR_FACTORY = new CategoryCursor.Factory();

    static final CategoryIdGetter __ID_GETTER = new CategoryIdGetter();

    /**
     * __INSTANCE must stay above the property fields: static fields initialise in source order, so
     * any Property declared before it would receive null.
     */
    public final static Category_ __INSTANCE = new Category_();

    /**
     * For each field, the first number is its index in __ALL_PROPERTIES and the second is the
     * number given to propertyBuilder.id for that name in MyObjectBox.
     */
    public final static Property<Category> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<Category> title = new Property<>(__INSTANCE, 1, 2, String.class, "title");

    public final static Property<Category> image = new Property<>(__INSTANCE, 2, 3, String.class, "image");

    public final static Property<Category> parent = new Property<>(__INSTANCE, 3, 5, long.class, "parent");

    /**
     * The second numbers do not follow declaration order: order is 7 and time is 4, as in the
     * model.
     */
    public final static Property<Category> order = new Property<>(__INSTANCE, 4, 7, int.class, "order");

    public final static Property<Category> hasChildren = new Property<>(__INSTANCE, 5, 6, boolean.class, "hasChildren");

    public final static Property<Category> time = new Property<>(__INSTANCE, 6, 4, int.class, "time");

    @SuppressWarnings("unchecked")
    public final static Property<Category>[] __ALL_PROPERTIES = new Property[]{
            id,
            title,
            image,
            parent,
            order,
            hasChildren,
            time
    };

    public final static Property<Category> __ID_PROPERTY = id;

    @Override
    public Property<Category>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<Category> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<Category> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Category> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Category> getEntityClass() {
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

    static final class CategoryIdGetter implements IdGetter<Category> {
        @Override
        public long getId(Category object) {
            return object.getId();
        }
    }

}
