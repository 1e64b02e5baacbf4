package app.tasks

import android.support.v4.media.session.a_2
import com.solletor.tabibipatients.ui.vm.HomeVM

class HomeLoadJob(
    private val viewModel: HomeVM,
    private val items: List<Punch>?
) {
    suspend fun invoke() {
        // The collector starts before loading, so it sees the state posted below.
        StateCollector.start(viewModel, viewModel.items)
        val result = viewModel.postsRepository.loadItems(ids = items)
        a_2.H(viewModel.items, StateMapper.toState(result, null))
        // itemList changes only on success; each item is wrapped, and null data posts an empty
        // list.
        if (result.isSuccess()) {
            val dataList = (result.data() as UserModelWrapper?)?.list as List<HomeItem>?
            val mapped: List<ModelWrapper> = dataList?.map { m -> ModelWrapper(m) } ?: emptyList()
            a_2.H(viewModel.itemList, mapped)
        }
    }
}
