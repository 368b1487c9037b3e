/*
 * Fans each model request out to every wrapped producer, tagging each callback with the producer's
 * index. All callbacks share one result builder, which is kept per key so `cancelUpdates` can drop
 * it. Cancellation and progress are forwarded to all producers.
 */
package chart.multi

import callbacks.IndexedModelCallback
import app.injection.AppComponent
import keys.ModelKey
import listeners.ModelUpdateListener
import models.OldModelProvider
import com.patrykandpatrick.vico.core.entry.ChartModelProducer
import java.util.concurrent.Executors

public class CompositeChartModelProducer
public constructor(
  private val chartModelProducers: List<ChartModelProducer>,
) : ChartModelProducer {

  // A new request for the same key replaces the earlier builder.
  private val pendingUpdates = HashMap<ModelKey, AppComponent>()
  private companion object {
    // Shared by every instance, with four threads.
    private val backgroundExecutor = Executors.newFixedThreadPool(4)
  }

  override fun cancelUpdates(key: ModelKey) {
    pendingUpdates.remove(key)
    chartModelProducers.forEach { it.cancelUpdates(key) }
  }

  override fun requestModel(
    key: ModelKey,
    updateListener: ModelUpdateListener,
    getOldModel: () -> Any?,
    onModel: (Any) -> Unit,
  ) {
    val resultBuilder = AppComponent(onModel, backgroundExecutor)
    pendingUpdates[key] = resultBuilder
    chartModelProducers.forEachIndexed { index, chartModelProducer ->
      // Empty slot for this producer's model
      resultBuilder.modelsByIndex[index] = null
      chartModelProducer.requestModel(
        key = key,
        updateListener = updateListener,
        getOldModel = OldModelProvider(index, getOldModel),
        onModel = IndexedModelCallback(index, 2, resultBuilder),
      )
    }
  }

  // The same progress value goes to each producer unchanged.
  override fun setProgress(key: ModelKey, progress: Float) {
    chartModelProducers.forEach { it.setProgress(key, progress) }
  }
}
