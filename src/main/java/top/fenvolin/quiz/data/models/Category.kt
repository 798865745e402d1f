package top.fenvolin.quiz.data.models

/**
 * ObjectBox entity 3 (see Category_, CategoryCursor) and an item of categories.json. Fields are
 * vars: NetworkModule's Gson skips final fields. parent 0 means a root category; time is the
 * number of seconds per question (60 where none is given, as for random questions).
 */
class Category {
    var id: Long = 0
    var title: String? = null
    var image: String? = null
    var time: Int = 60
    var parent: Long = 0
    var hasChildren: Boolean = false
    var order: Int = 0
}
