/*
 * Exposes a RealChannel as a call factory. The authority comes from the owner, and each newCall
 * builds a fresh ChannelCall from the method spec and call config together with the owning
 * channel's executor, transport provider, scheduler and tracer.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Logger;

public final class ChannelDelegate extends CallFactory {
    public final RealChannel owner;

    public ChannelDelegate(RealChannel realChannel) {
        this.owner = realChannel;
    }

    @Override
    public final String getAuthority() {
        return this.owner.authority;
    }

    @Override
    public final OutgoingCall newCall(MethodSpec methodSpec, CallConfig callConfig) {
        Object state = ChannelCall.DEFAULT_STATE;
        ChannelCore channel = this.owner.channel;
        Logger logger = ChannelCore.LOGGER;
        Executor executor = callConfig.executor;
        // An executor set in the call config takes precedence over the channel's default executor.
        Executor executor2 = executor == null ? channel.executor : executor;
        TransportProvider transportProvider = channel.transportProvider;
        // Once the channel is terminated, the call is given a null scheduled executor.
        ScheduledExecutorService service = channel.terminated ? null : this.owner.channel.transportFactory.delegate.scheduledExecutor;
        CallTracer callTracer = this.owner.channel.callTracer;
        ChannelCall channelCall = new ChannelCall(methodSpec, executor2, callConfig, transportProvider, service, callTracer);
        // The channel's current decompression setting is copied at creation, so later changes to
        // it do not reach this call.
        channelCall.fullStreamDecompression = this.owner.channel.fullStreamDecompression;
        return channelCall;
    }
}
