/*
 * Adds no members to BaseEventHolder and stays open for further subclasses.
 */
package top.fenvolin.quiz.base

open class DefaultEventHolder : BaseEventHolder()
