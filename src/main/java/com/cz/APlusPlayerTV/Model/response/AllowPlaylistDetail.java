package com.cz.APlusPlayerTV.Model.response;

import com.cz.APlusPlayerTV.API.DataResponse;

/**
 * A playlist of the logged-in account; same JSON keys as DataResponse.
 */
public class AllowPlaylistDetail extends DataResponse {
}
