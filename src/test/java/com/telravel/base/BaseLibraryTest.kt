/*
 * Robolectric tests for the shared base and app utilities; each sets something up through a helper
 * and reads it back through the platform or a Robolectric shadow. The event test relies on
 * MAIN-mode delivery being immediate on Robolectric's main thread, which the test itself runs on.
 * Use-case results cross threads through a CompletableFuture with a five-second wait.
 * EventBusManager is shared, so the event test unregisters its handler and removes its sticky
 * event before asserting.
 */
package com.telravel.base

import android.app.Application
import android.content.ClipboardManager
import android.os.Parcel
import android.util.SparseArray
import android.view.View
import android.widget.Toast
import com.telravel.app.common.AppUseCase
import com.telravel.app.data.source.local.prefs.AppPreferences
import com.telravel.app.domain.event.MyEvent
import com.telravel.app.domain.model.auth.AccountInfo
import com.telravel.app.utils.ext.addFirst
import com.telravel.app.utils.ext.copy
import com.telravel.app.utils.ext.copyToClipboard
import com.telravel.app.utils.ext.isNullOrEmptyOrBlank
import com.telravel.app.utils.ext.replace
import com.telravel.app.utils.ext.subListIgnoreFirst
import com.telravel.app.utils.ext.takeFirstChar
import com.telravel.app.utils.logging.loge
import com.telravel.app.utils.toast.ToastUtils
import com.telravel.app.utils.validate.MathValidate
import com.telravel.app.utils.validate.PasswordValidate
import com.telravel.app.utils.validate.UsernameValidate
import com.telravel.base.base.common.BasePreference
import com.telravel.base.base.common.IntClass
import com.telravel.base.base.common.SavedState
import com.telravel.base.base.common.StringClass
import com.telravel.base.base.common.usecase.VoidRequest
import com.telravel.base.base.common.usecase.coroutines.FlowUseCase
import com.telravel.base.base.common.usecase.executor.TaskCallback
import com.telravel.base.base.eventbus.EventBusManager
import com.telravel.base.base.eventbus.IEvent
import com.telravel.base.base.eventbus.IEventHandler
import com.telravel.base.base.repo.BaseRepo
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BaseLibraryTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Records every event in arrival order; sticky = true makes register also hand it a sticky
     * event that was posted before it registered.
     */
    class Handler : IEventHandler {
        val events = mutableListOf<IEvent>()

        @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
        override fun onEvent(event: IEvent) {
            events += event
        }
    }

    class Twice : AppUseCase<VoidRequest, Int>() {
        override fun execute(rv: VoidRequest) = 21 * 2
    }

    class Failing : AppUseCase<VoidRequest, Int>() {
        override fun execute(rv: VoidRequest): Int = throw IllegalStateException("failed")
    }

    class Greeting : FlowUseCase<VoidRequest, String>() {
        override suspend fun execute(rv: VoidRequest) = "hello"
    }

    @Test
    fun validatorsPassAndRefuse() {
        // A username with a space fails. For passwords, seven characters pass and four fail, and a
        // space fails even at nine characters, so length is not the only rule. MathML or a $$
        // opener passes and plain text does not; the $$ case closes with \) and still passes.
        assertTrue(UsernameValidate().validate("alice42"))
        assertFalse(UsernameValidate().validate("alice 42"))
        assertTrue(PasswordValidate().validate("s3cret!"))
        assertFalse(PasswordValidate().validate("s3c!"))
        assertFalse(PasswordValidate().validate("has space"))
        assertTrue(MathValidate().validate("<math><mi>x</mi></math>"))
        assertTrue(MathValidate().validate("$$ x^2 \\)"))
        assertFalse(MathValidate().validate("plain text"))
    }

    @Test
    fun postedAndPendingEventsReachTheHandler() {
        val pending = MyEvent()
        // Posted before any handler exists; the test expects it to stay sticky, which the
        // removeSticky below undoes.
        EventBusManager.postPending(pending)
        val handler = Handler()
        EventBusManager.register(handler)
        val posted = MyEvent()
        EventBusManager.post(posted)
        EventBusManager.unregister(handler)
        EventBusManager.removeSticky(pending)

        // The pending event comes first because register delivers it before post runs, giving
        // [pending, posted].
        assertEquals(listOf<IEvent>(pending, posted), handler.events)
    }

    @Test
    fun useCasesDeliverTheirResults() {
        val result = CompletableFuture<Int>()
        // The callback may run on another thread, so its value goes through a CompletableFuture
        // that the assertions wait on.
        Twice()(VoidRequest(), object : TaskCallback<Int> {
            override fun onCompleted(it: Int) {
                result.complete(it)
            }
        })

        val failure = CompletableFuture<Exception>()
        // execute throws, and the exception reaches onException with its message intact.
        Failing()(VoidRequest(), object : TaskCallback<Int> {
            override fun onCompleted(it: Int) {}
            override fun onException(ex: Exception) {
                failure.complete(ex)
            }
        })

        assertEquals(42, result.get(5, TimeUnit.SECONDS))
        assertEquals("failed", failure.get(5, TimeUnit.SECONDS).message)
        // single() fails unless the Flow emits exactly one value, so this also checks that
        // Greeting emits once.
        assertEquals("hello", runBlocking { Greeting()(VoidRequest()).single() })
    }

    @Test
    fun preferencesReadBackWhatWasPut() {
        val preference = BasePreference("test", app)
        preference.put("name", "alice")
        preference.put("count", 3)
        AppPreferences.init(app)
        // Needs no account to be stored yet; the setter on the next line stores one.
        assertNull(AppPreferences.accountInfo)
        AppPreferences.accountInfo = AccountInfo("access", "refresh")

        assertEquals("alice", preference.get("name", StringClass))
        assertEquals(3, preference.get("count", IntClass))
        // An absent key read as StringClass gives an empty string, not null.
        assertEquals("", preference.get("missing", StringClass))
        assertEquals(AccountInfo("access", "refresh"), AppPreferences.accountInfo)
    }

    @Test
    fun screenHelpersReachClipboardToastAndSavedState() {
        app.copyToClipboard("copied")
        ToastUtils.show(app, "shown", Toast.LENGTH_SHORT)
        val parcel = Parcel.obtain()
        SavedState(View.BaseSavedState.EMPTY_STATE).apply { childrenStates = SparseArray<Any>().apply { put(7, "child") } }
            .writeToParcel(parcel, 0)
        // Rewinds the parcel to its start; without this, createFromParcel would read past the
        // written data.
        parcel.setDataPosition(0)

        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("copied", clip.getItemAt(0).text)
        assertEquals("shown", ShadowToast.getTextOfLatestToast())
        assertEquals("child", SavedState.CREATOR.createFromParcel(parcel).childrenStates!![7])
    }

    @Test
    fun listAndStringHelpers() {
        val source = mutableListOf(1, 2, 3)
        // copy is taken before addFirst. It stays [1, 2, 3] while source becomes [0, 1, 2, 3],
        // which shows it is a separate list.
        val copy = source.copy()
        source.addFirst(0)
        // replace swaps the whole content: [9] with [4, 5] gives [4, 5].
        val replaced = mutableListOf(9).apply { replace(listOf(4, 5)) }

        assertEquals(listOf(1, 2, 3), copy)
        assertEquals(listOf<Int>(), (null as List<Int>?).copy())
        assertEquals(listOf(0, 1, 2, 3), source)
        assertEquals(listOf(4, 5), replaced)
        // subListIgnoreFirst drops one element, turning [0, 1, 2, 3] into [1, 2, 3], and it throws
        // on an empty list.
        assertEquals(listOf(1, 2, 3), source.subListIgnoreFirst())
        assertTrue(runCatching { listOf<Int>().subListIgnoreFirst() }.isFailure)
        assertTrue(null.isNullOrEmptyOrBlank() && " ".isNullOrEmptyOrBlank())
        assertFalse("a".isNullOrEmptyOrBlank())
        // The default result is lower case ("Hello" gives "h"). Upper-casing ß yields two letters,
        // "SS". An empty string gives the text "null", not a null value.
        assertEquals("h", "Hello".takeFirstChar())
        assertEquals("SS", "ßx".takeFirstChar(isUpperCase = true))
        assertEquals("null", "".takeFirstChar())
    }

    @Test
    fun logHelperWritesUnderTheRepoTag() {
        BaseRepo().loge("went wrong")

        // ShadowLog keeps the log; the test expects the tag BaseRepo and the message prefixed with
        // "loge: ".
        assertTrue(ShadowLog.getLogsForTag("BaseRepo").any { it.msg == "loge: went wrong" })
    }
}
