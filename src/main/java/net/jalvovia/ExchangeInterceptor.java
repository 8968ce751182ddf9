/*
 * Writes the request onto the chain's existing exchange and reads back the response, returning it
 * without passing the chain onward. It sends the headers, then handles the body according to the
 * Expect: 100-continue and duplex rules. It then finishes the request, reads the response headers
 * (skipping one interim 100), and attaches a body stream built from the codec. Each direct codec
 * call that can throw an IOException records the failure on the exchange through trackFailure
 * before rethrowing it.
 */
package net.jalvovia;

import java.io.IOException;
import java.net.ProtocolException;

import connection.Exchange;

import httpclient.Interceptor;
import httpclient.Request;
import httpclient.Response;

import internal.Util;

import stream.RealBufferedSink;
import stream.RealBufferedSource;
import stream.Sink;
import stream.Source;

import util.HttpMethod;

public final class ExchangeInterceptor implements Interceptor {
    public final boolean forWebSocket;

    public ExchangeInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Exchange exchange = realChain.exchange;
        // The chain must already carry an exchange, since every write and read below goes through
        // it.
        if (exchange == null) throw new IllegalStateException();
        Request request = realChain.request;
        // Captured before the headers go out. receivedResponseAtMillis is stamped after the
        // headers are read, so the two values span the round trip.
        long sentRequestMillis = System.currentTimeMillis();

        try {
            exchange.codec.writeRequestHeaders(request);
        } catch (IOException ioe) {
            exchange.trackFailure(ioe);
            throw ioe;
        }
        Response.Builder responseBuilder = null;
        if (HttpMethod.permitsRequestBody(request.method) && request.body != null) {
            // With Expect: 100-continue, the headers are flushed and the response headers are read
            // early. A null builder means the server will take the body. A non-null builder is the
            // final response, and the body is skipped.
            if ("100-continue".equalsIgnoreCase(request.headers.get("Expect"))) {
                try {
                    exchange.codec.flushRequest();
                } catch (IOException ioe) {
                    exchange.trackFailure(ioe);
                    throw ioe;
                }
                responseBuilder = exchange.readResponseHeaders(true);
            }

            if (responseBuilder == null) {
                // A duplex body leaves its sink open and skips finishRequest, so writing can
                // continue while the response is being read.
                if (request.body.isDuplex()) {
                    try {
                        exchange.codec.flushRequest();
                    } catch (IOException ioe) {
                        exchange.trackFailure(ioe);
                        throw ioe;
                    }
                    Sink http2Sink = exchange.createRequestBody(request, true);
                    RealBufferedSink bufferedSink = new RealBufferedSink(http2Sink);
                    request.body.writeTo(bufferedSink);
                } else {
                    Sink http1Sink = exchange.createRequestBody(request, false);
                    RealBufferedSink bufferedSink = new RealBufferedSink(http1Sink);
                    request.body.writeTo(bufferedSink);
                    bufferedSink.close();
                }
            } else {
                // The body was never sent, so the request side is marked done. A connection that
                // cannot multiplex is barred from further exchanges, because its request stream
                // was left incomplete.
                exchange.transmitter.exchangeMessageDone(exchange, true, false, null);
                if (!exchange.connection().isMultiplexed()) {
                    exchange.codec.connection().noNewExchanges();
                }
            }
        } else {
            // There is no body to send, either because the method forbids one or because the body
            // is null, so the request side ends here.
            exchange.transmitter.exchangeMessageDone(exchange, true, false, null);
        }

        if (request.body == null || !request.body.isDuplex()) {
            try {
                exchange.codec.finishRequest();
            } catch (IOException ioe) {
                exchange.trackFailure(ioe);
                throw ioe;
            }
        }

        if (responseBuilder == null) {
            responseBuilder = exchange.readResponseHeaders(false);
        }

        responseBuilder.request = request;
        responseBuilder.handshake = exchange.connection().handshake;
        responseBuilder.sentRequestAtMillis = sentRequestMillis;
        responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();
        Response response = responseBuilder.build();
        int code = response.code;
        // An interim 100 arriving here is discarded, and the headers are read again to get the
        // real response. Only one such 100 is skipped.
        if (code == 100) {
            responseBuilder = exchange.readResponseHeaders(false);
            responseBuilder.request = request;
            responseBuilder.handshake = exchange.connection().handshake;
            responseBuilder.sentRequestAtMillis = sentRequestMillis;
            responseBuilder.receivedResponseAtMillis = System.currentTimeMillis();
            response = responseBuilder.build();
            code = response.code;
        }

        // A 101 on a WebSocket call gets an empty placeholder body instead of a stream over the
        // connection.
        if (forWebSocket && code == 101) {
            Response.Builder builder = new Response.Builder(response);
            builder.body = Util.EMPTY_RESPONSE;
            response = builder.build();
        } else {
            Response.Builder builder = new Response.Builder(response);
            RealResponseBody responseBody;
            try {
                String contentType = response.headers.get("Content-Type");
                long contentLength = exchange.codec.reportedContentLength(response);
                Source rawSource = exchange.codec.openResponseBodySource(response);
                // Wraps the raw source in the exchange's inner source along with the reported
                // length, then buffers it for the response body.
                Exchange.ResponseBodySource source = exchange.new ResponseBodySource(rawSource, contentLength);
                RealBufferedSource bufferedSource = new RealBufferedSource(source);
                responseBody = new RealResponseBody(contentType, contentLength, bufferedSource);
            } catch (IOException ioe) {
                exchange.trackFailure(ioe);
                throw ioe;
            }
            builder.body = responseBody;
            response = builder.build();
        }

        // A Connection: close header from either side stops this connection from taking new
        // exchanges.
        if ("close".equalsIgnoreCase(response.request.headers.get("Connection")) ||
                "close".equalsIgnoreCase(response.headers.get("Connection"))) {
            exchange.codec.connection().noNewExchanges();
        }

        // A 204 or 205 must carry no body. A length of 10 throws, while 0 or any negative value
        // passes.
        if ((code == 204 || code == 205) &&
                response.body.contentLength() > 0L) {
            throw new ProtocolException("HTTP " + code + " had non-zero Content-Length: " + response.body.contentLength());
        } else {
            return response;
        }
    }
}
