/*
 * Stand-in for the AWS SDK's Kinesis Video archived-media client (aws-android-sdk-kinesisvideo-archivedmedia,
 * not served), on aws-android-sdk-core: the call the app makes, GetHLSStreamingSessionURL, sent as the
 * service's REST-JSON request (POST /getHLSStreamingSessionURL) to the stream's data endpoint, which the caller
 * sets with setEndpoint, signed (SigV4, service "kinesisvideo") with the credentials given.
 */
package com.amazonaws.services.kinesisvideoarchivedmedia;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.AmazonWebServiceClient;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.DefaultRequest;
import com.amazonaws.Request;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.http.ExecutionContext;
import com.amazonaws.http.HttpMethodName;
import com.amazonaws.http.JsonErrorResponseHandler;
import com.amazonaws.http.JsonResponseHandler;
import com.amazonaws.services.kinesisvideoarchivedmedia.model.GetHLSStreamingSessionURLRequest;
import com.amazonaws.services.kinesisvideoarchivedmedia.model.GetHLSStreamingSessionURLResult;
import com.amazonaws.services.kinesisvideoarchivedmedia.model.HLSFragmentSelector;
import com.amazonaws.services.kinesisvideoarchivedmedia.model.HLSTimestampRange;
import com.amazonaws.transform.JsonErrorUnmarshaller;
import com.amazonaws.transform.SimpleTypeJsonUnmarshallers;
import com.amazonaws.util.StringInputStream;
import com.amazonaws.util.json.AwsJsonReader;
import com.amazonaws.util.json.AwsJsonWriter;
import com.amazonaws.util.json.JsonUtils;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

public class AWSKinesisVideoArchivedMediaClient extends AmazonWebServiceClient {
    private final AWSCredentialsProvider awsCredentialsProvider;

    /**
     * The SDK's client also has constructors taking AWSCredentials or a ClientConfiguration; this
     * stub accepts only a provider and always uses a default ClientConfiguration.
     */
    public AWSKinesisVideoArchivedMediaClient(AWSCredentialsProvider awsCredentialsProvider) {
        super(new ClientConfiguration());
        this.awsCredentialsProvider = awsCredentialsProvider;
        setServiceNameIntern("kinesisvideo");
        endpointPrefix = "kinesisvideo";
    }

    public GetHLSStreamingSessionURLResult getHLSStreamingSessionURL(GetHLSStreamingSessionURLRequest request)
            throws AmazonServiceException, AmazonClientException {
        if (endpoint == null) {
            throw new AmazonClientException("no endpoint: set the stream's data endpoint first");
        }
        Request<GetHLSStreamingSessionURLRequest> httpRequest = marshall(request);
        httpRequest.setEndpoint(endpoint);
        httpRequest.setTimeOffset(timeOffset);
        ExecutionContext context = createExecutionContext(request);
        context.setCredentials(awsCredentialsProvider.getCredentials());
        JsonResponseHandler<GetHLSStreamingSessionURLResult> responseHandler = new JsonResponseHandler<>(unmarshallerContext -> {
            GetHLSStreamingSessionURLResult result = new GetHLSStreamingSessionURLResult();
            AwsJsonReader reader = unmarshallerContext.getReader();
            reader.beginObject();
            while (reader.hasNext()) {
                if ("HLSStreamingSessionURL".equals(reader.nextName())) {
                    result.setHLSStreamingSessionURL(SimpleTypeJsonUnmarshallers.StringJsonUnmarshaller.getInstance()
                            .unmarshall(unmarshallerContext));
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            return result;
        });
        // Every error response becomes a plain AmazonServiceException here, whereas the SDK's
        // client also registers unmarshallers that map the service's error codes, such as
        // ResourceNotFoundException, to their own exception types.
        JsonErrorResponseHandler errorHandler = new JsonErrorResponseHandler(
                Collections.singletonList(new JsonErrorUnmarshaller()));
        return client.execute(httpRequest, responseHandler, errorHandler, context).getAwsResponse();
    }

    private static Request<GetHLSStreamingSessionURLRequest> marshall(GetHLSStreamingSessionURLRequest request) {
        Request<GetHLSStreamingSessionURLRequest> httpRequest = new DefaultRequest<>(request, "AWSKinesisVideoArchivedMedia");
        httpRequest.setHttpMethod(HttpMethodName.POST);
        httpRequest.setResourcePath("/getHLSStreamingSessionURL");
        try {
            StringWriter body = new StringWriter();
            AwsJsonWriter json = JsonUtils.getJsonWriter(body);
            json.beginObject();
            if (request.getStreamName() != null) {
                json.name("StreamName").value(request.getStreamName());
            }
            if (request.getPlaybackMode() != null) {
                json.name("PlaybackMode").value(request.getPlaybackMode());
            }
            HLSFragmentSelector selector = request.getHLSFragmentSelector();
            if (selector != null) {
                json.name("HLSFragmentSelector").beginObject();
                if (selector.getFragmentSelectorType() != null) {
                    json.name("FragmentSelectorType").value(selector.getFragmentSelectorType().name());
                }
                HLSTimestampRange range = selector.getTimestampRange();
                if (range != null) {
                    json.name("TimestampRange").beginObject();
                    if (range.getStartTimestamp() != null) {
                        json.name("StartTimestamp").value(range.getStartTimestamp());
                    }
                    if (range.getEndTimestamp() != null) {
                        json.name("EndTimestamp").value(range.getEndTimestamp());
                    }
                    json.endObject();
                }
                json.endObject();
            }
            if (request.getDiscontinuityMode() != null) {
                json.name("DiscontinuityMode").value(request.getDiscontinuityMode().name());
            }
            json.endObject();
            json.close();
            String content = body.toString();
            httpRequest.setContent(new StringInputStream(content));
            httpRequest.addHeader("Content-Length", Integer.toString(content.getBytes(StandardCharsets.UTF_8).length));
        } catch (IOException e) {
            throw new AmazonClientException("Unable to marshall request to JSON: " + e.getMessage(), e);
        }
        httpRequest.addHeader("Content-Type", "application/json");
        return httpRequest;
    }
}
