// Stand-in for net.minecraft.client.MinecraftClient: only what this project calls, plus the host
// glue: the single-player client of an in-process server (joinAs, pressedKeys, tick, renderHud,
// renderFrame, tooltipOf). Server players open their client menus and screens here.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.event.events.client.ClientTooltipEvent;
import dev.architectury.registry.client.rendering.BlockEntityRendererRegistry;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;

    public final MinecraftServer server;
    public class_746 field_1724;                       // player
    public class_638 field_1687;                       // world
    public class_437 field_1755;                       // currentScreen
    public final class_327 field_1772 = new class_327(); // textRenderer
    public final class_757 field_1773 = new class_757(); // gameRenderer
    public final class_329 field_1705 = new class_329(); // inGameHud
    /** GLFW codes of the keys held down, read by class_3675.method_15987. */
    public final Set<Integer> pressedKeys = new HashSet<>();
    public final class_1041 field_1704 = new class_1041(pressedKeys); // window
    private final class_776 blockRenderManager = new class_776();
    private final class_4599 bufferBuilders = new class_4599();
    private final Map<class_2591<?>, class_827<?, ?>> renderers = new HashMap<>();
    /** What the last renderHud() drew. */
    public class_332 lastHud;

    /** glue: the client of this server; it becomes method_1551(). */
    public class_310(MinecraftServer server) {
        this.server = server;
        instance = this;
    }

    /** getInstance */
    public static class_310 method_1551() { return instance; }

    /** getWindow */
    public class_1041 method_22683() { return field_1704; }

    /** getBlockRenderManager */
    public class_776 method_1541() { return blockRenderManager; }

    /** getBufferBuilders */
    public class_4599 method_22940() { return bufferBuilders; }

    /** glue: plays as this server player: a client world viewing its server world and a client player in it
     *  (nothing changes if it already plays as that player). */
    public void joinAs(class_3222 serverPlayer) {
        if (field_1724 != null && field_1724.getServerPlayer() == serverPlayer) return;
        field_1687 = new class_638((class_3218) serverPlayer.method_73183());
        field_1724 = new class_746(field_1687, serverPlayer);
        syncView();
    }

    /** The client player follows its server player; the camera sits at its eyes. */
    private void syncView() {
        if (field_1724 == null) return;
        field_1724.sync();
        field_1773.method_19418().setPos(new class_243(field_1724.method_23317(), field_1724.method_23320(), field_1724.method_23321()));
    }

    /** setScreen: the old screen is removed, the new one initialised at the window's GUI size. */
    public void method_1507(class_437 screen) {
        // A null screen simply closes here; Minecraft puts up the title screen when no world is
        // loaded and the death screen when the player is dead.
        if (field_1755 != null && field_1755 != screen) field_1755.method_25432();
        field_1755 = screen;
        if (screen != null) screen.init(this, field_1704.method_4486(), field_1704.method_4502());
    }

    /** glue: one client tick: the client world's block entities tick, then CLIENT_LEVEL_POST fires. */
    public void tick() {
        syncView();
        field_1705.ticks++;
        if (field_1687 == null) return;
        field_1687.tickBlockEntities();
        ClientTickEvent.CLIENT_LEVEL_POST.invoker().tick(field_1687);
    }

    /** glue: draws the HUD (RENDER_HUD) into a recording draw context, kept in lastHud. */
    public void renderHud() {
        syncView();
        class_332 context = new class_332();
        ClientGuiEvent.RENDER_HUD.invoker().renderHud(context, new class_9779(1.0f));
        lastHud = context;
    }

    /** glue: the world pass for block entities: each client block entity with a registered renderer is
     *  brought into a fresh render state and drawn relative to the camera; the buffers are flushed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void renderFrame(float tickDelta) {
        syncView();
        if (field_1687 == null) return;
        class_243 cam = field_1773.method_19418().method_71156();
        class_12075 camera = new class_12075();
        camera.pos = cam;
        for (class_2586 be : new ArrayList<>(field_1687.blockEntities())) {
            class_827 renderer = rendererFor(be.getType());
            if (renderer == null) continue;
            class_11954 state = renderer.method_74335();
            renderer.method_74331(be, state, tickDelta, cam, null);
            if (!renderer.method_33892(be, cam)) continue;
            class_4587 matrices = new class_4587();
            class_2338 p = be.method_11016();
            matrices.method_22904(p.method_10263() - cam.field_1352, p.method_10264() - cam.field_1351, p.method_10260() - cam.field_1350);
            renderer.method_3569(state, matrices, new class_11659(), camera);
        }
        bufferBuilders.method_23000().method_22993();
    }

    private class_827<?, ?> rendererFor(class_2591<?> type) {
        if (renderers.containsKey(type)) return renderers.get(type);
        class_5614<?, ?> factory = BlockEntityRendererRegistry.get(type);
        class_827<?, ?> renderer = factory == null ? null : factory.create(new class_5614.class_5615());
        renderers.put(type, renderer);
        return renderer;
    }

    /** glue: the tooltip lines of a stack: its name, then what ClientTooltipEvent.ITEM adds. */
    public List<class_2561> tooltipOf(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(stack.method_7964());
        ClientTooltipEvent.ITEM.invoker().append(stack, lines, class_1792.class_9635.field_51353, class_1836.field_41070);
        return lines;
    }
}
