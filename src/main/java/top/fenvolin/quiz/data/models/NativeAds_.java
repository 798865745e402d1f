/*
 * Describes the NativeAds entity to ObjectBox: its name, entity number, one Property per field,
 * and the cursor factory and id getter that go with it. MyObjectBox.builder registers __INSTANCE,
 * and NativeAdsCursor copies each Property's number into its slot constants. Because of this, the
 * numbers must match the ones MyObjectBox gives the same names. All members are static constants
 * set once when the class loads, and the instance getters only return them.
 */
package top.fenvolin.quiz.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "NativeAds".
 */
public final class NativeAds_ implements EntityInfo<NativeAds> {
    /**
     * Equals the name passed to modelBuilder.entity in MyObjectBox, and __ENTITY_NAME holds the
     * same string.
     */
    public static final String __DB_NAME = "NativeAds";

    /**
     * Matches entityBuilder.id(4, ...) in MyObjectBox; as the highest entity number, modelBuilder.lastEntityId
     * repeats it.
     */
    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "NativeAds";

    public static final Class<NativeAds> __ENTITY_CLASS = NativeAds.class;

    /**
     * Makes a new NativeAdsCursor for each transaction and native cursor handle.
     */
    public static final CursorFactory<NativeAds> __CURSOR_FACTORY = new NativeAdsCursor.Factory();

    /**
     * NativeAdsCursor.ID_GETTER reads this same getter object.
     */
    static final NativeAdsIdGetter __ID_GETTER = new NativeAdsIdGetter();

    /**
     * Must precede the Property fields built from it; static fields initialise in source order, so a
     * field placed earlier would receive null.
     */
    public final static NativeAds_ __INSTANCE = new NativeAds_();

    /**
     * true marks this as the id property, the one __ID_PROPERTY names. Only id passes these two
     * extra arguments.
     */
    public final static Property<NativeAds> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Each index here is one less than the number after it: text is index 1 and number 2, and
     * signatureTime is index 10 and number 11.
     */
    public final static Property<NativeAds> text = new Property<>(__INSTANCE, 1, 2, String.class, "text");

    public final static Property<NativeAds> url = new Property<>(__INSTANCE, 2, 3, String.class, "url");

    public final static Property<NativeAds> packageName = new Property<>(__INSTANCE, 3, 4, String.class, "packageName");

    public final static Property<NativeAds> image = new Property<>(__INSTANCE, 4, 5, String.class, "image");

    public final static Property<NativeAds> screen = new Property<>(__INSTANCE, 5, 6, String.class, "screen");

    public final static Property<NativeAds> order = new Property<>(__INSTANCE, 6, 7, int.class, "order");

    public final static Property<NativeAds> updatedAt = new Property<>(__INSTANCE, 7, 8, long.class, "updatedAt");

    /**
     * A boolean that NativeAdsCursor writes as 1 or 0 in an int slot.
     */
    public final static Property<NativeAds> turnedOn = new Property<>(__INSTANCE, 8, 9, boolean.class, "turnedOn");

    public final static Property<NativeAds> calledTimes = new Property<>(__INSTANCE, 9, 10, int.class, "calledTimes");

    public final static Property<NativeAds> signatureTime = new Property<>(__INSTANCE, 10, 11, long.class, "signatureTime");

    /**
     * Each array position must equal the index the Property was built with; for example,
     * signatureTime sits at position 10 and has index 10.
     */
    @SuppressWarnings("unchecked")
    public final static Property<NativeAds>[] __ALL_PROPERTIES = new Property[]{
            id,
            text,
            url,
            packageName,
            image,
            screen,
            order,
            updatedAt,
            turnedOn,
            calledTimes,
            signatureTime
    };

    public final static Property<NativeAds> __ID_PROPERTY = id;

    /**
     * Returns the shared array itself, so writing into it changes it for every caller.
     */
    @Override
    public Property<NativeAds>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<NativeAds> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<NativeAds> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<NativeAds> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<NativeAds> getEntityClass() {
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

    /**
     * Reads the id straight from the entity, and NativeAdsCursor.getId goes through this getter.
     */
    static final class NativeAdsIdGetter implements IdGetter<NativeAds> {
        @Override
        public long getId(NativeAds object) {
            return object.getId();
        }
    }

}
