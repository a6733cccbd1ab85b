package unnamed

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/**
 * Object created as helper for showing and hiding UI elements with simple animation effect.
 * Handy when there is a need to show or hide UI element in other than simple visible/invisible toggle.
 * With this helper you can add simple and good-looking animation into your view.
 */
object SlideAnimator {
    private var animating = false

    private fun setAnimating(animating: Boolean) {
        this.animating = animating
    }

    /**
     * Method that slides out the view down.
     * @param view View to animate.
     * @param duration Duration of the animation in milliseconds.
     */
    fun slideOutDown(view: View, duration: Long) {
        if (view.visibility != View.VISIBLE || animating) {
            return
        }

        val animate = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1.3f
        )
        animate.duration = duration
        view.clearAnimation()
        view.animation = animate

        animate.setAnimationListener(object : Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {
                setAnimating(true)
            }

            override fun onAnimationEnd(animation: Animation?) {
                view.visibility = View.GONE
                setAnimating(false)
            }

            override fun onAnimationRepeat(animation: Animation?) {
                val reason = StringDecoder.decode("")
                throw NotImplementedError(StringDecoder.decode("") + reason)
            }

        })
    }

    /**
     * Method that slides in the view down.
     * @param view View to animate.
     * @param duration Duration of the animation in milliseconds.
     */
    fun slideInDown(view: View, duration: Long) {
        if (view.visibility == View.VISIBLE) {
            return
        }

        view.visibility = View.VISIBLE
        val animate = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, -1f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        animate.duration = duration
        view.clearAnimation()
        view.animation = animate
    }

    /**
     * Method that slides out the view up.
     * @param view View to animate.
     * @param duration Duration of the animation in milliseconds.
     */
    fun slideOutUp(view: View, duration: Long) {
        if (view.visibility != View.VISIBLE || animating) {
            return
        }

        val animate = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, -1f
        )
        animate.duration = duration
        view.clearAnimation()
        view.animation = animate

        animate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                setAnimating(true)
            }

            override fun onAnimationEnd(animation: Animation?) {
                view.visibility = View.GONE
                setAnimating(false)
            }

            override fun onAnimationRepeat(animation: Animation?) {}

        })
    }

    /**
     * Method that slides in the view up.
     * @param view View to animate.
     * @param duration Duration of the animation in milliseconds.
     */
    fun slideInUp(view: View, duration: Long) {
        if (view.visibility == View.VISIBLE) {
            return
        }

        view.visibility = View.VISIBLE
        val animate = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1.3f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        animate.duration = duration
        view.clearAnimation()
        view.animation = animate
    }
}
