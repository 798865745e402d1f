package top.fenvolin.quiz.analytics

interface LifeEventListener {
     fun onLivesChanged()
     fun onLivesEmpty()
     fun onTimerTick()
     fun onTimerFinish()
}
