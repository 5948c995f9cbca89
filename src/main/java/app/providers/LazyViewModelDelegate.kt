/*
 * Resolves a ScopedModel through a ViewModelFactoryProvider built from the three producers on the
 * first read of value, then keeps it so later reads skip every producer.
 */
package app.providers

import app.extras.CreationExtras
import app.webview.bridge.ViewModelFactoryProvider
import kotlin.reflect.KClass

class LazyViewModelDelegate(
    val viewModelClass: KClass<out ScopedModel>,
    val storeProducer: () -> ScopedModelStore,
    val factoryProducer: () -> ScopedModelFactory,
    val extrasProducer: () -> CreationExtras,
) : Lazy<ScopedModel> {
    var cached: ScopedModel? = null

    // The factory is produced before the store.
    override val value: ScopedModel
        get() = cached ?: factoryProducer().let { factory ->
            ViewModelFactoryProvider(
                storeProducer(), factory,
                extrasProducer(),
            ).get(viewModelClass.java)
        }.also {
            // Storing the result makes isInitialized report true and each later read return this
            // same instance.
            cached = it
        }

    override fun isInitialized(): Boolean = cached != null
}
