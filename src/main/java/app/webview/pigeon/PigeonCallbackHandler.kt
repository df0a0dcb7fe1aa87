/*
 * Routes many unrelated callback interfaces through one class: the field `payload` holds the
 * object a callback works on, and `type` picks the branch inside methods that serve more than one
 * use. Bridge message handlers in `onMessage` unpack positional argument lists, call an auth,
 * image-picker, query or web-view API, and answer through the channel reply. The answer is a
 * one-element list on success or a wrapped error list on failure. Task listeners in `onComplete`
 * turn finished auth tasks into the same reply shape. Other methods convert FLAC seek times, wait
 * on futures, fan out player events, queue provider handlers and chain topic sync tasks.
 */
package app.webview.pigeon

import analytics.PlaybackAnalyticsListener

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.PermissionRequest
import android.webkit.WebView

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.credentials.playservices.HiddenActivity
import androidx.media3.common.util.Util
import androidx.media3.extractor.FlacStreamMetadata

import authapi.ActionCodeOutcome
import authapi.AuthOutcome
import authapi.EmailActionCodeDetails
import authapi.FactorAssertion
import authapi.FactorEnrollment
import authapi.PhoneAssertion
import authapi.PhoneCredentialData
import authapi.SignInResolver

import authplugin.ActionCodeReply
import authplugin.AuthConverters
import authplugin.AuthErrors
import authplugin.AuthMessages
import authplugin.AuthPluginState
import authplugin.CompletionReply
import authplugin.CredentialResultReply
import authplugin.EmptyResultReply
import authplugin.EnrollReply
import authplugin.ResolverReply
import authplugin.SignInResultReply
import authplugin.SuccessReply
import authplugin.VoidResultReply

import authsupport.AuthPluginException

import com.google.android.exoplayer2.extractor.FlacStreamMetadata as LegacyFlacStreamMetadata
import com.google.android.exoplayer2.util.Util as LegacyUtil
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task

import credentialstatus.StatusCodes

import deferred.DeferredProvider
import deferred.PendingProvider
import deferred.ProviderHandler

import extractor.FrameSeeker

import futures.ResultFuture

import futuresupport.FutureSupport
import futuresupport.ResultCallback
import futuresupport.Results

import hostactivity.HostActivity

import imagepicker.ImagePickerApi
import imagepicker.ImagePickerDelegate
import imagepicker.ImagePickerPlugin
import imagepicker.PickImagesReply
import imagepicker.SelectionLimits

import legacyextractor.LegacyFrameSeeker

import messagechannel.ChannelReply
import messagechannel.MessageChannel

import outcome.Outcomes

import pigeonsupport.PigeonSupport

import player.PlaybackUpdate
import player.PlayerListener

import playerutil.ListenerDispatcher

import providers.DeferredProviderHolder

import queryapi.ErrorWrapper
import queryapi.StringQueryApi

import web.host.CallbackProxyApi
import web.host.ChannelError
import web.host.ClientProxyApi
import web.host.FlutterAssetManager
import web.host.JsPromptCallback
import web.host.Result
import web.host.ScrollPosition
import web.host.WebChromeClientProxyApi
import web.host.WebHost

import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.ScheduledFuture

/**
 * Each instance serves one role, fixed at construction by `type`. Every method casts `payload` to
 * the class that role expects, so a `type`/`payload` pair that does not match fails with
 * ClassCastException on the first call.
 */
class PigeonCallbackHandler(
    @JvmField val payload: Any?,
    @JvmField val type: Int,
) :
    SuccessContinuation<Any?, Void>,
    OnCompleteListener<Any?>,
    MessageChannel.MessageHandler,
    OnFailureListener,
    FutureSupport.FutureListener,
    ListenerDispatcher.Event,
    FrameSeeker.TimestampConverter,
    DeferredProvider,
    MessageChannel.Reply,
    LegacyFrameSeeker.TimestampConverter {

    /**
     * Playback analytics dispatch uses type 15 with the listener list as payload. `dispatch` sends
     * any type other than 13 to `onPlayerEvent`.
     */
    constructor(eventTime: PlaybackAnalyticsListener.PlaybackEventTime, listeners: List<*>) : this(payload = listeners, type = 15)

    /**
     * Turns a time in microseconds into a FLAC sample index. It computes time * sampleRate /
     * 1,000,000 and clamps the result to [0, totalSamples - 1]. For example, 1,500,000 µs at
     * 44,100 Hz gives 66,150; with 50,000 total samples that clamps to 49,999.
     */
    override fun clampPosition(time: Long): Long {
        when (type) {
            // Type 17 reads the Media3 metadata class; any other type reads the legacy ExoPlayer
            // class, with identical math.
            17 -> {
                val metadata = payload as FlacStreamMetadata
                val position = time * metadata.sampleRate / 1000000L
                return Util.constrainValue(position, 0L, metadata.totalSamples - 1L)
            }
            else -> {
                val metadata = payload as LegacyFlacStreamMetadata
                val position = time * metadata.sampleRate / 1000000L
                return LegacyUtil.constrainValue(position, 0L, metadata.totalSamples - 1L)
            }
        }
    }

    /**
     * Blocks the calling thread until the future finishes, then reports to the ResultCallback held
     * in payload. Failures are reported with the code "exception".
     */
    override fun awaitFuture(future: ResultFuture) {
        val callback = payload as ResultCallback
        try {
            future.get()
            callback.success()
        } catch (e: ExecutionException) {
            // ExecutionException only wraps the real failure, so the message of its cause is
            // reported. A null cause gives a null message.
            val cause = e.cause
            callback.error(Results.Error("exception", cause?.message))
        } catch (e: InterruptedException) {
            callback.error(Results.Error("exception", e.message))
            // Restores the interrupt flag that the catch cleared, so code further up the thread
            // can still see the interruption.
            Thread.currentThread().interrupt()
        }
    }

    override fun onMessage(message: Any?, reply: ChannelReply) {
        when (type) {
            // Finishes a multi-factor sign-in. The resolver is looked up by id in the shared
            // plugin state; an unknown id is answered with an error and nothing else runs.
            9 -> {
                val wrapped = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val resolverId = args[0] as String?
                val phoneCredential = args[1] as AuthMessages.PhoneCredential?
                val assertionId = args[2] as String?
                val resolverReply = ResolverReply(wrapped, reply)
                val resolver = AuthPluginState.resolvers[resolverId] as SignInResolver?
                if (resolver == null) {
                    resolverReply.error(AuthErrors.fromException(Exception("Resolver not found")))
                } else {
                    val assertion: FactorAssertion?
                    if (phoneCredential != null) {
                        val credential = PhoneCredentialData.create(phoneCredential.verificationId, phoneCredential.smsCode)
                        assertion = PhoneAssertion(credential)
                    } else {
                        assertion = AuthPluginState.assertions[assertionId] as FactorAssertion?
                    }
                    // The reply is sent later, when the resolve task completes and the relay
                    // receives it.
                    resolver.resolve(assertion).addOnCompleteListener(TaskCompletionRelay(resolverReply, 8))
                }
            }
            10 -> {
                val wrapped = ArrayList<Any?>()
                val args = message as ArrayList<*>
                val app = args[0] as AuthMessages.AppHandle?
                val assertionId = args[1] as String?
                val displayName = args[2] as String?
                val enrollReply = EnrollReply(wrapped, reply)
                // If getMultiFactor throws, the error is sent back and the method returns before
                // any enroll call starts.
                val enrollment: FactorEnrollment
                try {
                    enrollment = AuthPluginState.getMultiFactor(app)
                } catch (e: AuthPluginException) {
                    enrollReply.error(e)
                    return
                }
                enrollment.enroll(AuthPluginState.assertions[assertionId] as FactorAssertion?, displayName)
                    .addOnCompleteListener(TaskResultRelay(enrollReply, 8))
            }
            14 -> {
                val wrapped = ArrayList<Any?>()
                val args = message as ArrayList<*>
                // Starts an image pick. The positional arguments are source spec, image options
                // and selection settings.
                val sourceSpec = args[0] as ImagePickerApi.SourceSpec?
                val imageOptions = args[1] as ImagePickerApi.ImageOptions?
                val selection = args[2] as ImagePickerApi.MediaSelection?
                val pickReply = PickImagesReply(wrapped, reply)
                val activityState = (payload as ImagePickerPlugin).activityState
                // A delegate exists only while the plugin holds activity state with a binding;
                // without one the call is answered at once with "no_activity".
                val delegate: ImagePickerDelegate?
                if (activityState != null && activityState.activityBinding != null) {
                    delegate = activityState.delegate
                } else {
                    delegate = null
                }
                if (delegate == null) {
                    pickReply.error(ImagePickerApi.ImagePickerError("no_activity", "image_picker plugin requires a foreground activity."))
                } else {
                    val camera = sourceSpec!!.camera
                    if (camera != null) {
                        // Camera ordinal 1 selects the front camera; every other ordinal selects
                        // the rear one.
                        delegate.cameraDevice = if (camera.ordinal != 1) ImagePickerDelegate.CameraDevice.REAR else ImagePickerDelegate.CameraDevice.FRONT
                    }
                    val allowMultiple = selection!!.allowMultiple
                    val imagesOnly = ActivityResultContracts.PickVisualMedia.ImageOnly
                    val activity = delegate.activity
                    // Multi-select ignores the source in the spec and always opens a gallery-style
                    // picker.
                    if (allowMultiple) {
                        val maxItems = SelectionLimits.maxItems(selection)
                        val usePhotoPicker = selection.usePhotoPicker
                        // setPendingCall returning false means another pick is still waiting for a
                        // result, so this call is rejected instead of replacing it.
                        if (!delegate.setPendingCall(imageOptions, null, pickReply)) {
                            ImagePickerDelegate.rejectConcurrentCall(pickReply)
                        } else {
                            val intent: Intent
                            if (usePhotoPicker) {
                                val picker = ActivityResultContracts.PickMultipleVisualMedia(maxItems)
                                val request = PickVisualMediaRequest.Builder().setMediaType(imagesOnly).build()
                                intent = picker.createIntent(activity, request)
                            } else {
                                intent = Intent("android.intent.action.GET_CONTENT")
                                intent.setType("image/*")
                                // The GET_CONTENT fallback asks for several images through the
                                // standard allow-multiple extra.
                                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
                            }
                            // The result comes back through the activity result with request code
                            // 2346, which the delegate must match to finish the pending call.
                            activity.startActivityForResult(intent, 2346)
                        }
                    } else {
                        // Single pick branches on the source ordinal: 0 opens the camera, 1 opens
                        // the gallery, and any other ordinal starts nothing.
                        val ordinal = sourceSpec.source.ordinal
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                val usePhotoPicker = selection.usePhotoPicker
                                if (!delegate.setPendingCall(imageOptions, null, pickReply)) {
                                    ImagePickerDelegate.rejectConcurrentCall(pickReply)
                                } else {
                                    val intent: Intent
                                    if (usePhotoPicker) {
                                        val picker = ActivityResultContracts.PickVisualMedia()
                                        val request = PickVisualMediaRequest.Builder().setMediaType(imagesOnly).build()
                                        intent = picker.createIntent(activity, request)
                                    } else {
                                        intent = Intent("android.intent.action.GET_CONTENT")
                                        intent.setType("image/*")
                                    }
                                    // Gallery single picks use request code 2342, kept apart from
                                    // the multi-pick code.
                                    activity.startActivityForResult(intent, 2342)
                                }
                            }
                        } else if (!delegate.setPendingCall(imageOptions, null, pickReply)) {
                            ImagePickerDelegate.rejectConcurrentCall(pickReply)
                        } else {
                            // The pending call is stored before the permission check, so if a
                            // permission request is started the call stays pending until the
                            // permission result arrives.
                            if (delegate.needsCameraPermission()) {
                                val permissionManager = delegate.permissionManager
                                // Anything but PERMISSION_GRANTED triggers a permission request
                                // first.
                                if (ContextCompat.checkSelfPermission(permissionManager.activity as HostActivity, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                                    // Request code 2345 identifies this camera permission request
                                    // in the permission result callback.
                                    ActivityCompat.requestPermissions(
                                        permissionManager.activity as HostActivity,
                                        arrayOf("android.permission.CAMERA"),
                                        2345,
                                    )
                                    // Returning here defers the camera launch until the permission
                                    // answer is handled.
                                    return
                                }
                            }
                            delegate.launchCamera()
                        }
                    }
                }
            }
            // Runs one string query. The reply list holds the result at index 0, or is replaced by
            // the wrapped error when any Throwable is thrown.
            19 -> {
                val api = payload as StringQueryApi
                var wrapped: ArrayList<Any?> = ArrayList()
                val value = (message as ArrayList<*>)[0] as String?
                try {
                    wrapped.add(0, api.query(value))
                } catch (e: Throwable) {
                    wrapped = ErrorWrapper.wrap(e)
                }
                reply.reply(wrapped)
            }
            // Branches 20 through 27 follow one pattern. The arguments arrive as a list, the
            // platform call runs inside try, and success replies listOf(null) or the single value.
            // Any Throwable is turned into an error list by PigeonSupport.wrapError, so a reply is
            // always sent.
            20 -> {
                val args = message as List<Any?>
                val manager = args[0] as CookieManager
                val view = args[1] as WebView
                val accept = args[2] as Boolean
                val wrapped = try {
                    manager.setAcceptThirdPartyCookies(view, accept)
                    listOf(null)
                } catch (e: Throwable) {
                    PigeonSupport.wrapError(e)
                }
                reply.reply(wrapped)
            }
            21 -> {
                // Creates a callback implementation bound to this proxy API and stores it in the
                // host's instance manager under the id from the message.
                val api = payload as CallbackProxyApi
                val id = (message as List<Any?>)[0] as Long
                val wrapped = try {
                    (api.registrar as WebHost).instanceManager.register(id, CallbackProxyApi.CallbackImpl(api))
                    listOf(null)
                } catch (e: Throwable) {
                    PigeonSupport.wrapError(e)
                }
                reply.reply(wrapped)
            }
            22 -> {
                val args = message as List<Any?>
                val assetManager = args[0] as FlutterAssetManager
                val name = args[1] as String
                val wrapped = try {
                    listOf(assetManager.resolvePath(name))
                } catch (e: Throwable) {
                    PigeonSupport.wrapError(e)
                }
                reply.reply(wrapped)
            }
            23 -> {
                val handler = (message as List<Any?>)[0] as HttpAuthHandler
                val wrapped = try {
                    handler.cancel()
                    listOf(null)
                } catch (e: Throwable) {
                    PigeonSupport.wrapError(e)
                }
                reply.reply(wrapped)
            }
            24 -> {
                val args = message as List<Any?>
                // The resource list is copied into an array because PermissionRequest.grant takes
                // a String array.
                val request = args[0] as PermissionRequest
                val resources = args[1] as List<String>
                val wrapped = try {
                    request.grant(resources.toTypedArray())
                    listOf(null)
                } catch (e: Throwable) {
                    PigeonSupport.wrapError(e)
                }
                reply.reply(wrapped)
            }
            25 -> {
                val view = (message as List<Any?>)[0] as View
                val wrapped = try {
                    // Reads the view's current scroll offsets into one position message.
                    listOf(ScrollPosition(view.scrollX, view.scrollY))
                } catch (e: Throwable) {
                    PigeonSupport.wrapError(e)
                }
                reply.reply(wrapped)
            }
            27 -> {
                val args = message as List<Any?>
                val client = args[0] as WebChromeClientProxyApi.WebChromeClientImpl
                val enabled = args[1] as Boolean
                val wrapped = try {
                    // Sets the flag on the chrome client instance passed as the first argument.
                    client.overrideEnabled = enabled
                    listOf(null)
                } catch (e: Throwable) {
                    PigeonSupport.wrapError(e)
                }
                reply.reply(wrapped)
            }
            else -> {
                // Any other type registers a web client under the given id, choosing the modern
                // implementation on API 24 and above and the legacy one below that.
                val api = payload as ClientProxyApi
                val id = (message as List<Any?>)[0] as Long
                val wrapped = try {
                    val registrar = api.registrar
                    val instanceManager = (registrar as WebHost).instanceManager
                    instanceManager.register(
                        id,
                        if (Build.VERSION.SDK_INT >= 24) ClientProxyApi.ModernClient(api) else ClientProxyApi.LegacyClient(api),
                    )
                    listOf(null)
                } catch (e: Throwable) {
                    PigeonSupport.wrapError(e)
                }
                reply.reply(wrapped)
            }
        }
    }

    /**
     * The holder is locked so that adding to the pending list and handing off to the delegate
     * happen as one step against other threads.
     */
    override fun onAvailable(handler: ProviderHandler) {
        val holder = payload as DeferredProviderHolder
        synchronized(holder) {
            // While the delegate is still a PendingProvider, the handler is also recorded in
            // pendingHandlers; the delegate call below runs in both cases.
            if (holder.delegate is PendingProvider) {
                holder.pendingHandlers.add(handler)
            }
            holder.delegate.onAvailable(handler)
        }
    }

    /**
     * Decodes the reply to a JS prompt. A list longer than one element is an error laid out as
     * code, message, details. A one-element list carries the prompt value, which may be null.
     * Anything else is treated as a connection failure.
     */
    override fun onJsPrompt(response: Any?) {
        val isList = response is List<*>
        val callback = (payload as JsPromptCallback).callback
        if (isList) {
            val list = response as List<*>
            // For example, ["err", "bad", null] becomes a ChannelError with code "err", while
            // ["hi"] becomes a successful result "hi".
            if (list.size > 1) {
                val code = list[0] as String
                val errorMessage = list[1] as String
                val details = list[2] as String?
                val failure = Outcomes.failure(ChannelError(code, errorMessage, details))
                callback.invoke(Result(failure))
            } else {
                val value = list[0] as String?
                callback.invoke(Result(value))
            }
        } else {
            // The connection error names the channel whose reply could not be read.
            val failure = Outcomes.failure(PigeonSupport.createConnectionError("dev.flutter.pigeon.webview_flutter_android.WebChromeClient.onJsPrompt"))
            callback.invoke(Result(failure))
        }
    }

    override fun dispatch(page: PlayerListener) {
        when (type) {
            // Type 13 forwards the stored playback update to every listener it is dispatched to.
            13 -> {
                page.onUpdate(payload as PlaybackUpdate)
            }
            else -> {
                (page as PlaybackAnalyticsListener).onPlayerEvent()
            }
        }
    }

    /**
     * Completion listener for tasks. Reply-style branches put the value at index 0 of the reply's
     * list before sending it, and on failure send an error built from the task exception.
     */
    override fun onComplete(task: Task<Any?>) {
        // Only the type 3 branch assigns email; the declaration sits outside the when.
        var email: String? = null
        when (type) {
            1 -> {
                (payload as ScheduledFuture<*>).cancel(false)
            }
            2 -> {
                val emptyReply = payload as EmptyResultReply
                if (task.isSuccessful) {
                    val wrapped = emptyReply.wrapped
                    wrapped.add(0, null)
                    emptyReply.channelReply.reply(wrapped)
                } else {
                    val error = AuthErrors.fromException(task.exception)
                    val list = AuthMessages.wrapError(error)
                    emptyReply.channelReply.reply(list)
                }
            }
            3 -> {
                val actionCodeReply = payload as ActionCodeReply
                if (task.isSuccessful) {
                    // Translates the outcome's operation code into the message enum value. For
                    // example, code 4 becomes 5, while code 3 or any unlisted code maps to 0 and
                    // throws below.
                    val result = task.result as ActionCodeOutcome
                    val code = result.operationCode()
                    // 0 marks an operation code without a message counterpart.
                    val operation = when (code) {
                        0 -> 2
                        1 -> 3
                        2 -> 4
                        4 -> 5
                        5 -> 6
                        6 -> 7
                        else -> 0
                    }
                    val details = result.details()
                    val previousEmail: String?
                    if (details != null && code == 1 || code == 0) {
                        email = details!!.email()
                        previousEmail = null
                    } else if (code != 2 && code != 5) {
                        previousEmail = null
                    } else {
                        Objects.requireNonNull(details)
                        val emailDetails = details as EmailActionCodeDetails
                        email = emailDetails.emailAddress
                        previousEmail = emailDetails.previousEmail()
                    }
                    val info = AuthMessages.ActionCodeInfoMessage()
                    info.email = email
                    info.previousEmail = previousEmail
                    val resultMessage = AuthMessages.ActionCodeResultMessage()
                    if (operation == 0) {
                        // The result message requires an operation, so an unmapped code throws
                        // here instead of sending an incomplete reply.
                        throw IllegalStateException("Nonnull field \"operation\" is null.")
                    }
                    resultMessage.operation = operation
                    resultMessage.data = info
                    val wrapped = actionCodeReply.wrapped
                    wrapped.add(0, resultMessage)
                    actionCodeReply.channelReply.reply(wrapped)
                } else {
                    val error = AuthErrors.fromException(task.exception)
                    val list = AuthMessages.wrapError(error)
                    actionCodeReply.channelReply.reply(list)
                }
            }
            4 -> {
                val completionReply = payload as CompletionReply
                if (task.isSuccessful) {
                    val wrapped = completionReply.wrapped
                    wrapped.add(0, null)
                    completionReply.channelReply.reply(wrapped)
                } else {
                    val error = AuthErrors.fromException(task.exception)
                    val list = AuthMessages.wrapError(error)
                    completionReply.channelReply.reply(list)
                }
            }
            5 -> {
                val signInReply = payload as SignInResultReply
                if (task.isSuccessful) {
                    // The outcome is converted to its message form before being placed at index 0;
                    // types 5 and 7 differ only in the reply class used.
                    val message = AuthConverters.toMessage(task.result as AuthOutcome?)
                    val wrapped = signInReply.wrapped
                    wrapped.add(0, message)
                    signInReply.channelReply.reply(wrapped)
                } else {
                    val error = AuthErrors.fromException(task.exception)
                    val list = AuthMessages.wrapError(error)
                    signInReply.channelReply.reply(list)
                }
            }
            6 -> {
                val successReply = payload as SuccessReply
                if (task.isSuccessful) {
                    // This reply class has its own success and error methods, so no list is built
                    // here.
                    successReply.success()
                } else {
                    successReply.error(AuthErrors.fromException(task.exception))
                }
            }
            7 -> {
                val credentialReply = payload as CredentialResultReply
                if (task.isSuccessful) {
                    val message = AuthConverters.toMessage(task.result as AuthOutcome?)
                    val wrapped = credentialReply.wrapped
                    wrapped.add(0, message)
                    credentialReply.channelReply.reply(wrapped)
                } else {
                    val error = AuthErrors.fromException(task.exception)
                    val list = AuthMessages.wrapError(error)
                    credentialReply.channelReply.reply(list)
                }
            }
            else -> {
                val voidReply = payload as VoidResultReply
                if (task.isSuccessful) {
                    val wrapped = voidReply.wrapped
                    wrapped.add(0, null)
                    voidReply.channelReply.reply(wrapped)
                } else {
                    // On failure the error goes through the reply's own error method, not through
                    // the channel directly.
                    voidReply.error(AuthErrors.fromException(task.exception))
                }
            }
        }
    }

    override fun onFailure(exception: Exception) {
        val hiddenActivity = payload as HiddenActivity
        // Only an ApiException whose status code is in the interrupted set is reported as
        // CREATE_INTERRUPTED; every other failure becomes CREATE_UNKNOWN.
        val errorType = if (exception is ApiException &&
            StatusCodes.interruptedCodes.contains(exception.statusCode)
        ) {
            "CREATE_INTERRUPTED"
        } else {
            "CREATE_UNKNOWN"
        }
        val receiver = hiddenActivity.a!!
        // The error type and a message ending with the exception text are handed to the activity
        // together with its `a` field, which must be non-null.
        hiddenActivity.a(receiver, errorType, "During save password, found password failure response from one tap " + exception.message)
    }

    /**
     * Continuation step for a task that yields a TopicSubscriber. The operation built from the
     * payload string is enqueued before startSync runs. The returned task is the one from enqueue,
     * so the chained task finishes with that operation.
     */
    override fun then(result: Any?): Task<Void> {
        val subscriber = result as TopicSubscriber
        val task = subscriber.enqueue(TopicOperation("U", payload as String?))
        subscriber.startSync()
        return task
    }

}
