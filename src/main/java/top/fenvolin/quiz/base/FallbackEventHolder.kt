/*
 * Inherits BaseEventHolder's message event and loading state unchanged, and stays open for
 * subclassing.
 */
package top.fenvolin.quiz.base

open class FallbackEventHolder : BaseEventHolder()
