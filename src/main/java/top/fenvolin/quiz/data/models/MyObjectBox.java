package top.fenvolin.quiz.data.models;

import io.objectbox.d_2;
import io.objectbox.h_2;

/**
 * Builds the model bytes and the store builder for the four entities. Each number here has a twin
 * in the _ classes: entity numbers match __ENTITY_ID, and property numbers match the second j_2
 * argument.
 */
public class MyObjectBox {

    private static byte[] getModel() {
        h_2 modelBuilder = new h_2();
        // Repeats the number and long that NativeAds, the entity with the highest number (4),
        // passes to entityBuilder.e.
        modelBuilder.d(4, 8547283868331484820L);
        modelBuilder.e(0, 0L);
        modelBuilder.f(0, 0L);
        // Entities are added in the same order in which builder() passes their __INSTANCE.
        buildEntityCategory(modelBuilder);
        buildEntityFact(modelBuilder);
        buildEntityNativeAds(modelBuilder);
        buildEntityQuestion(modelBuilder);
        return modelBuilder.a();
    }

    private static void buildEntityCategory(h_2 modelBuilder) {
        h_2.a entityBuilder = modelBuilder.c("Category");
        entityBuilder.e(3, 5702320334560347950L);
        // Repeats the number and long of "order", the highest property number (7) in Category,
        // even though it is not the last field declared.
        entityBuilder.f(7, 789714692507293117L);
        entityBuilder.d(1);
        h_2.b propertyBuilder;
        propertyBuilder = entityBuilder.g("id", 6);
        propertyBuilder.d(1, 4512537969185332023L);
        // Only the id property of each entity gets c(129). Other scalar properties get c(4), and
        // strings get no c() call.
        propertyBuilder.c(129);
        propertyBuilder = entityBuilder.g("title", 9);
        propertyBuilder.d(2, 7591309767090371743L);
        propertyBuilder = entityBuilder.g("image", 9);
        propertyBuilder.d(3, 5714476237372460754L);
        propertyBuilder = entityBuilder.g("parent", 6);
        propertyBuilder.d(5, 3789800323135813908L);
        propertyBuilder.c(4);
        propertyBuilder = entityBuilder.g("order", 5);
        propertyBuilder.d(7, 789714692507293117L);
        propertyBuilder.c(4);
        propertyBuilder = entityBuilder.g("hasChildren", 1);
        propertyBuilder.d(6, 3998479592042594038L);
        propertyBuilder.c(4);
        propertyBuilder = entityBuilder.g("time", 5);
        propertyBuilder.d(4, 3637867566336909027L);
        propertyBuilder.c(4);
        entityBuilder.c();
    }

    private static void buildEntityFact(h_2 modelBuilder) {
        h_2.a entityBuilder = modelBuilder.c("Fact");
        entityBuilder.e(1, 4854661365480553965L);
        // Repeats the number and long of displayed, property 3 and the highest in Fact.
        entityBuilder.f(3, 217212530097195414L);
        entityBuilder.d(1);
        h_2.b propertyBuilder;
        propertyBuilder = entityBuilder.g("id", 6);
        propertyBuilder.d(1, 2505267651439783863L);
        propertyBuilder.c(129);
        propertyBuilder = entityBuilder.g("fact", 9);
        propertyBuilder.d(2, 1746729816580219431L);
        propertyBuilder = entityBuilder.g("displayed", 5);
        propertyBuilder.d(3, 217212530097195414L);
        propertyBuilder.c(4);
        entityBuilder.c();
    }

    private static void buildEntityNativeAds(h_2 modelBuilder) {
        h_2.a entityBuilder = modelBuilder.c("NativeAds");
        entityBuilder.e(4, 8547283868331484820L);
        // Repeats the number and long of signatureTime, property 11 and the highest in NativeAds.
        entityBuilder.f(11, 1856057022616631563L);
        entityBuilder.d(1);
        h_2.b propertyBuilder;
        propertyBuilder = entityBuilder.g("id", 6);
        propertyBuilder.d(1, 8188635351823241550L);
        propertyBuilder.c(129);
        propertyBuilder = entityBuilder.g("text", 9);
        propertyBuilder.d(2, 4756251047510203310L);
        propertyBuilder = entityBuilder.g("url", 9);
        propertyBuilder.d(3, 1338519738215362532L);
        propertyBuilder = entityBuilder.g("packageName", 9);
        propertyBuilder.d(4, 202274506983723411L);
        propertyBuilder = entityBuilder.g("image", 9);
        propertyBuilder.d(5, 6740177681149408146L);
        propertyBuilder = entityBuilder.g("screen", 9);
        propertyBuilder.d(6, 8781430100564541950L);
        propertyBuilder = entityBuilder.g("order", 5);
        propertyBuilder.d(7, 3651110097709359683L);
        propertyBuilder.c(4);
        propertyBuilder = entityBuilder.g("updatedAt", 6);
        propertyBuilder.d(8, 4207272225144079736L);
        propertyBuilder.c(4);
        propertyBuilder = entityBuilder.g("turnedOn", 1);
        propertyBuilder.d(9, 8030580495064785712L);
        propertyBuilder.c(4);
        propertyBuilder = entityBuilder.g("calledTimes", 5);
        propertyBuilder.d(10, 6016979334774219048L);
        propertyBuilder.c(4);
        propertyBuilder = entityBuilder.g("signatureTime", 6);
        propertyBuilder.d(11, 1856057022616631563L);
        propertyBuilder.c(4);
        entityBuilder.c();
    }

    private static void buildEntityQuestion(h_2 modelBuilder) {
        h_2.a entityBuilder = modelBuilder.c("Question");
        entityBuilder.e(2, 8505715651498357635L);
        // Repeats the number and long of category, property 13. Question's numbers are not in
        // field order, so the highest must be found by value, not by position.
        entityBuilder.f(13, 7414861793302960963L);
        entityBuilder.d(1);
        h_2.b propertyBuilder;
        propertyBuilder = entityBuilder.g("id", 6);
        propertyBuilder.d(1, 1708931959103437689L);
        propertyBuilder.c(129);
        propertyBuilder = entityBuilder.g("question", 9);
        propertyBuilder.d(2, 7089390847054255631L);
        propertyBuilder = entityBuilder.g("answer", 9);
        propertyBuilder.d(3, 8566349587533405122L);
        propertyBuilder = entityBuilder.g("variantA", 9);
        // variantA to variantC are properties 10 to 12 despite following answer (3);
        // QuestionCursor names its variables after these numbers.
        propertyBuilder.d(10, 6615724022291771720L);
        propertyBuilder = entityBuilder.g("variantB", 9);
        propertyBuilder.d(11, 7712235567806875094L);
        propertyBuilder = entityBuilder.g("variantC", 9);
        propertyBuilder.d(12, 5775476769350055814L);
        propertyBuilder = entityBuilder.g("fact", 9);
        propertyBuilder.d(4, 2441485453872389350L);
        propertyBuilder = entityBuilder.g("category", 6);
        propertyBuilder.d(13, 7414861793302960963L);
        propertyBuilder.c(4);
        propertyBuilder = entityBuilder.g("image", 9);
        propertyBuilder.d(6, 4016302772733787856L);
        propertyBuilder = entityBuilder.g("wiki", 9);
        propertyBuilder.d(7, 521432570246678095L);
        propertyBuilder = entityBuilder.g("favourite", 1);
        propertyBuilder.d(8, 1861766538736864952L);
        propertyBuilder.c(4);
        propertyBuilder = entityBuilder.g("answered", 6);
        propertyBuilder.d(9, 2784871638284021531L);
        propertyBuilder.c(4);
        entityBuilder.c();
    }

    public static d_2 builder() {
        // Every entity written by getModel() has its __INSTANCE passed here, in the same order.
        d_2 builder = new d_2(getModel());
        builder.f(Category_.__INSTANCE);
        builder.f(Fact_.__INSTANCE);
        builder.f(NativeAds_.__INSTANCE);
        builder.f(Question_.__INSTANCE);
        return builder;
    }
}
