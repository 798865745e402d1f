/*
 * Carries one bus message: a kind tag plus an optional untyped payload.
 */
package top.fenvolin.quiz.base.events

class Event(val type: EventType, val data: Any? = null)
