/*
 * Returns a new BaseHeightView.HeightManager each time the object is invoked as a function.
 */
package app.client.module.ads.task

internal object HeightManagerFactory : () -> BaseHeightView.HeightManager {
	override fun invoke() = BaseHeightView.HeightManager()
}
