/*
 * ObjectBox metadata for the Question entity: a singleton that names the entity, lists its twelve
 * properties and supplies the cursor factory and the id getter the store uses to read and write
 * Question objects. Query code builds conditions from the static Property fields. Each getter
 * returns one of the static fields, so every call sees the same objects.
 */
package top.fenvolin.quiz.data.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Question".
 */
public final class Question_ implements EntityInfo<Question> {
    public static final String __DB_NAME = "Question";

    /**
     * Matches the 2 passed to entityBuilder.id for "Question" in MyObjectBox.
     */
    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "Question";

    public static final Class<Question> __ENTITY_CLASS = Question.class;

    public static final CursorFactory<Question> __CURSOR_FACTORY = new QuestionCursor.Factory();

    static final QuestionIdGetter __ID_GETTER = new QuestionIdGetter();

    /**
     * __INSTANCE must stay above the property fields (static fields initialise in source order).
     */
    public final static Question_ __INSTANCE = new Question_();

    /**
     * For each field, the first number is its index in __ALL_PROPERTIES and the second is the
     * number given to propertyBuilder.id for that name in MyObjectBox.
     */
    public final static Property<Question> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * This five-argument form leaves out the key flag and column name; id above passes true and
     * "id" to mark itself as the entity's key.
     */
    public final static Property<Question> question = new Property<>(__INSTANCE, 1, 2, String.class, "question");

    public final static Property<Question> answer = new Property<>(__INSTANCE, 2, 3, String.class, "answer");

    /**
     * Index and id are independent: variantA sits at index 3 but carries id 10, and category sits
     * at index 7 but carries id 13, so the ids do not follow field order.
     */
    public final static Property<Question> variantA = new Property<>(__INSTANCE, 3, 10, String.class, "variantA");

    public final static Property<Question> variantB = new Property<>(__INSTANCE, 4, 11, String.class, "variantB");

    public final static Property<Question> variantC = new Property<>(__INSTANCE, 5, 12, String.class, "variantC");

    public final static Property<Question> fact = new Property<>(__INSTANCE, 6, 4, String.class, "fact");

    public final static Property<Question> category = new Property<>(__INSTANCE, 7, 13, long.class, "category");

    public final static Property<Question> image = new Property<>(__INSTANCE, 8, 6, String.class, "image");

    public final static Property<Question> wiki = new Property<>(__INSTANCE, 9, 7, String.class, "wiki");

    public final static Property<Question> favourite = new Property<>(__INSTANCE, 10, 8, boolean.class, "favourite");

    public final static Property<Question> answered = new Property<>(__INSTANCE, 11, 9, long.class, "answered");

    /**
     * The array lists the properties in index order, so __ALL_PROPERTIES[i] is the one created
     * with index i, from id at 0 to answered at 11.
     */
    @SuppressWarnings("unchecked")
    public final static Property<Question>[] __ALL_PROPERTIES = new Property[]{
            id,
            question,
            answer,
            variantA,
            variantB,
            variantC,
            fact,
            category,
            image,
            wiki,
            favourite,
            answered
    };

    public final static Property<Question> __ID_PROPERTY = id;

    @Override
    public Property<Question>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Property<Question> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<Question> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Question> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<Question> getEntityClass() {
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

    static final class QuestionIdGetter implements IdGetter<Question> {
        @Override
        public long getId(Question object) {
            // Reads the Kotlin id property, which defaults to 0 in Question, the value ObjectBox
            // treats as not yet stored.
            return object.getId();
        }
    }

}
