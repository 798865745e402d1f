package top.fenvolin.quiz.base

open class FallbackViewModel : BaseEventHolder()
