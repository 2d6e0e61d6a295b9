package ui.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {
  @Volatile
  private var choreographer: Choreographer? = null

  init {
    // If the main-thread dispatcher cannot be built, the result is null.
    val mainDispatcher = runCatching {
      createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    }.getOrNull()
  }

  // Builds an asynchronous Handler for the looper, falling back to a plain Handler.
  @Suppress("DEPRECATION")
  @JvmStatic
  fun createHandler(looper: Looper): Handler {
    // From API 28 Handler.createAsync is public, so reflection finds it; the async handler's
    // messages are not held back by vsync sync barriers.
    return if (Build.VERSION.SDK_INT >= 28) {
      val createAsyncMethod = Handler::class.java.getDeclaredMethod(
          "createAsync",
          Looper::class.java
      )

      createAsyncMethod.invoke(null, looper) as Handler
    } else {

      // Below 28 the async constructor is hidden; if absent, a plain synchronous Handler is used
      // instead.
      try {
        val constructor = Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        )


        constructor.newInstance(looper, null, true)

      } catch (e: NoSuchMethodException) {

        Handler(looper)
      }

    }
  }
}
