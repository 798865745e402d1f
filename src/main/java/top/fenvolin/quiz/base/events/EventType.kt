/*
 * Lists the kinds an Event can be tagged with.
 */
package top.fenvolin.quiz.base.events

enum class EventType {
    SOUND,
    CLICK,
    PURCHASE
}
