package app.network

import com.solletor.tabibipatients.domain.models.DeviceLoginResponse
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/** The app's own HTTP API on ApiClients.client: a JSON body posted to baseUrl + endpoint. */
interface ApiService {
    @POST("{endpoint}")
    suspend fun request(
        @Path("endpoint") endpoint: String,
        @Body fields: Map<String, String?>,
        @QueryMap queries: Map<String, String>,
        @HeaderMap headers: Map<String, String>,
    ): DeviceLoginResponse
}
