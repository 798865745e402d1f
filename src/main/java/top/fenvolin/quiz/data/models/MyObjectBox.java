/*
 * getModel fills a ModelBuilder in a fixed order: first the last entity, index and relation ids,
 * then one helper per entity, then build(). Each helper declares the entity's name, its number and
 * long, its highest property, and then every property with a type code, a number, a long and
 * flags. builder() hands the resulting bytes to a BoxStoreBuilder and registers the EntityInfo
 * singleton of each of the four entities.
 */
package top.fenvolin.quiz.data.models;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Builds the model bytes and the store builder for the four entities. Each number here has a twin
 * in the _ classes: entity numbers match __ENTITY_ID, and property numbers match the second Property
 * argument.
 */
public class MyObjectBox {

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Repeats the number and long that NativeAds, the entity with the highest number (4),
        // passes to entityBuilder.id.
        modelBuilder.lastEntityId(4, 8547283868331484820L);
        // No helper below adds an index or a relation.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        // The helpers run in name order, not number order: Category is entity 3, Fact 1, NativeAds
        // 4 and Question 2. This is why lastEntityId follows the highest number rather than the
        // last call.
        buildEntityCategory(modelBuilder);
        buildEntityFact(modelBuilder);
        buildEntityNativeAds(modelBuilder);
        buildEntityQuestion(modelBuilder);
        // build() runs only after all four entities are finished, so the bytes describe every
        // entity.
        return modelBuilder.build();
    }

    private static void buildEntityCategory(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Category");
        entityBuilder.id(3, 5702320334560347950L);
        // lastPropertyId repeats the number and long of the highest-numbered property. Here that
        // is 7 and the same long as "order" below, even though "order" is not declared last.
        entityBuilder.lastPropertyId(7, 789714692507293117L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder propertyBuilder;
        // The second argument to property() agrees with the Java type of the twin Property in
        // Category_. Long fields here use 6, String 9, int 5 and boolean 1.
        propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 4512537969185332023L);
        // Only the id property of each entity gets flags(129). Other scalar properties get flags(4), and
        // strings get no flags() call.
        propertyBuilder.flags(129);
        propertyBuilder = entityBuilder.property("title", 9);
        propertyBuilder.id(2, 7591309767090371743L);
        propertyBuilder = entityBuilder.property("image", 9);
        propertyBuilder.id(3, 5714476237372460754L);
        propertyBuilder = entityBuilder.property("parent", 6);
        propertyBuilder.id(5, 3789800323135813908L);
        propertyBuilder.flags(4);
        propertyBuilder = entityBuilder.property("order", 5);
        // Numbers follow the name, not the position: "order" keeps 7 while the later hasChildren
        // and time keep 6 and 4. Reordering these lines changes nothing as long as each name keeps
        // its pair.
        propertyBuilder.id(7, 789714692507293117L);
        propertyBuilder.flags(4);
        propertyBuilder = entityBuilder.property("hasChildren", 1);
        propertyBuilder.id(6, 3998479592042594038L);
        propertyBuilder.flags(4);
        propertyBuilder = entityBuilder.property("time", 5);
        propertyBuilder.id(4, 3637867566336909027L);
        propertyBuilder.flags(4);
        // Closes this entity before the next helper opens a new one with modelBuilder.entity.
        entityBuilder.entityDone();
    }

    private static void buildEntityFact(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Fact");
        entityBuilder.id(1, 4854661365480553965L);
        // 3 and this long repeat the pair given to "displayed", Fact's highest property number.
        entityBuilder.lastPropertyId(3, 217212530097195414L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder propertyBuilder;
        propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 2505267651439783863L);
        propertyBuilder.flags(129);
        propertyBuilder = entityBuilder.property("fact", 9);
        propertyBuilder.id(2, 1746729816580219431L);
        propertyBuilder = entityBuilder.property("displayed", 5);
        propertyBuilder.id(3, 217212530097195414L);
        propertyBuilder.flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityNativeAds(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("NativeAds");
        entityBuilder.id(4, 8547283868331484820L);
        // NativeAds numbers its properties 1 to 11 in declaration order, so this pair is
        // signatureTime's.
        entityBuilder.lastPropertyId(11, 1856057022616631563L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder propertyBuilder;
        propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 8188635351823241550L);
        propertyBuilder.flags(129);
        propertyBuilder = entityBuilder.property("text", 9);
        propertyBuilder.id(2, 4756251047510203310L);
        propertyBuilder = entityBuilder.property("url", 9);
        propertyBuilder.id(3, 1338519738215362532L);
        propertyBuilder = entityBuilder.property("packageName", 9);
        propertyBuilder.id(4, 202274506983723411L);
        propertyBuilder = entityBuilder.property("image", 9);
        propertyBuilder.id(5, 6740177681149408146L);
        propertyBuilder = entityBuilder.property("screen", 9);
        propertyBuilder.id(6, 8781430100564541950L);
        propertyBuilder = entityBuilder.property("order", 5);
        propertyBuilder.id(7, 3651110097709359683L);
        propertyBuilder.flags(4);
        propertyBuilder = entityBuilder.property("updatedAt", 6);
        propertyBuilder.id(8, 4207272225144079736L);
        propertyBuilder.flags(4);
        propertyBuilder = entityBuilder.property("turnedOn", 1);
        propertyBuilder.id(9, 8030580495064785712L);
        propertyBuilder.flags(4);
        propertyBuilder = entityBuilder.property("calledTimes", 5);
        propertyBuilder.id(10, 6016979334774219048L);
        propertyBuilder.flags(4);
        propertyBuilder = entityBuilder.property("signatureTime", 6);
        propertyBuilder.id(11, 1856057022616631563L);
        propertyBuilder.flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityQuestion(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Question");
        entityBuilder.id(2, 8505715651498357635L);
        // 13 is held by "category". Only twelve properties are declared because no property uses
        // number 5, since lastPropertyId records the highest number and not a count.
        entityBuilder.lastPropertyId(13, 7414861793302960963L);
        entityBuilder.flags(1);
        ModelBuilder.PropertyBuilder propertyBuilder;
        propertyBuilder = entityBuilder.property("id", 6);
        propertyBuilder.id(1, 1708931959103437689L);
        propertyBuilder.flags(129);
        propertyBuilder = entityBuilder.property("question", 9);
        propertyBuilder.id(2, 7089390847054255631L);
        propertyBuilder = entityBuilder.property("answer", 9);
        propertyBuilder.id(3, 8566349587533405122L);
        propertyBuilder = entityBuilder.property("variantA", 9);
        // variantA to variantC take 10 to 12 while fact, image and wiki take 4, 6 and 7. Question_
        // must use these numbers, and QuestionCursor names its locals after them, such as __id10
        // and __id4.
        propertyBuilder.id(10, 6615724022291771720L);
        propertyBuilder = entityBuilder.property("variantB", 9);
        propertyBuilder.id(11, 7712235567806875094L);
        propertyBuilder = entityBuilder.property("variantC", 9);
        propertyBuilder.id(12, 5775476769350055814L);
        propertyBuilder = entityBuilder.property("fact", 9);
        propertyBuilder.id(4, 2441485453872389350L);
        propertyBuilder = entityBuilder.property("category", 6);
        propertyBuilder.id(13, 7414861793302960963L);
        propertyBuilder.flags(4);
        propertyBuilder = entityBuilder.property("image", 9);
        propertyBuilder.id(6, 4016302772733787856L);
        propertyBuilder = entityBuilder.property("wiki", 9);
        propertyBuilder.id(7, 521432570246678095L);
        propertyBuilder = entityBuilder.property("favourite", 1);
        propertyBuilder.id(8, 1861766538736864952L);
        propertyBuilder.flags(4);
        propertyBuilder = entityBuilder.property("answered", 6);
        propertyBuilder.id(9, 2784871638284021531L);
        propertyBuilder.flags(4);
        entityBuilder.entityDone();
    }

    /**
     * Each registered singleton supplies its cursor factory, id getter and properties through its
     * getters. The model bytes are rebuilt on every call.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(Category_.__INSTANCE);
        builder.entity(Fact_.__INSTANCE);
        builder.entity(NativeAds_.__INSTANCE);
        builder.entity(Question_.__INSTANCE);
        return builder;
    }
}
