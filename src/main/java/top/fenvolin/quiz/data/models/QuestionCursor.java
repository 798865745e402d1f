/*
 * Writes Question objects to the store in three native calls on one cursor handle. Two calls carry
 * four strings each, and the last carries category, answered and favourite and returns the id,
 * which is then set on the entity. Slot numbers come from Question_ through static constants, and
 * a null string is passed with number 0. Factory builds a cursor for each transaction and native
 * handle.
 */
package top.fenvolin.quiz.data.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "Question".
 */
@SuppressWarnings("unused")
public final class QuestionCursor extends Cursor<Question> {

    private static final Question_.QuestionIdGetter ID_GETTER = Question_.__ID_GETTER;


    /**
     * These hold property numbers, not array positions: __ID_variantA is 10 and __ID_answered is
     * 9. The __id locals in put are named after the same numbers.
     */
    private final static int __ID_question = Question_.question.id;
    private final static int __ID_answer = Question_.answer.id;
    private final static int __ID_variantA = Question_.variantA.id;
    private final static int __ID_variantB = Question_.variantB.id;
    private final static int __ID_variantC = Question_.variantC.id;
    private final static int __ID_fact = Question_.fact.id;
    private final static int __ID_category = Question_.category.id;
    private final static int __ID_image = Question_.image.id;
    private final static int __ID_wiki = Question_.wiki.id;
    private final static int __ID_favourite = Question_.favourite.id;
    private final static int __ID_answered = Question_.answered.id;

    @Override
    public final long getId(Question entity) {
        return ID_GETTER.getId(entity);
    }

    public QuestionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Question_.__INSTANCE, boxStore);
    }

    static final class Factory implements CursorFactory<Question> {
        @Override
        public Cursor<Question> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new QuestionCursor(tx, cursor, boxStore);
        }
    }

    @Override
    public final long put(Question entity) {
        String question = entity.getQuestion();
        int __id1 = question != null ? __ID_question : 0;
        String answer = entity.getAnswer();
        int __id2 = answer != null ? __ID_answer : 0;
        String variantA = entity.getVariantA();
        int __id10 = variantA != null ? __ID_variantA : 0;
        String variantB = entity.getVariantB();
        int __id11 = variantB != null ? __ID_variantB : 0;

        // Strings go in two partial writes; the final write adds the scalars and assigns the id.
        collect400000(cursor, 0, 1,
                __id1, question, __id2, answer, __id10, variantA, __id11, variantB);

        String variantC = entity.getVariantC();
        int __id12 = variantC != null ? __ID_variantC : 0;
        String fact = entity.getFact();
        int __id4 = fact != null ? __ID_fact : 0;
        String image = entity.getImage();
        int __id6 = image != null ? __ID_image : 0;
        String wiki = entity.getWiki();
        int __id7 = wiki != null ? __ID_wiki : 0;

        // Flags 0 marks a middle write between the first call's 1 and the last call's 2. Only the
        // last call passes the entity's id as key.
        collect400000(cursor, 0, 0,
                __id12, variantC, __id4, fact, __id6, image, __id7, wiki);

        // collect004000 takes four long slots. Category and answered are longs, favourite becomes
        // 1L or 0L, and the fourth slot is unused.
        long __assignedId = collect004000(cursor, entity.getId(), 2,
                __ID_category, entity.getCategory(), __ID_answered,
                entity.getAnswered(), __ID_favourite,
                entity.getFavourite() ? 1L : 0L, 0, 0L);
        // Only this call returns the id, which is set on the entity and returned.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
